/*
 * Returns the view model's address visibility stream on each call, so that OnViewCreatedLive8 can
 * defer it through Flowable.defer.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

class OnViewCreatedLive8Callable(model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Boolean>>>{
    private val model: BaseViewModel<*>

    /**
     * The cast fails with ClassCastException unless the model is a StopServiceViewModel, and the
     * property is read only when call runs.
     */
    override fun call(): Publisher<out Either<UIError, Boolean>> =
        (model as StopServiceViewModel).addressVisibility

    init {
        this.model = model
    }
}
