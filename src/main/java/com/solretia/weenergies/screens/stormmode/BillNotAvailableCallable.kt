/*
 * Hands Flowable.defer the stream that says whether the bill-not-available view should show, read
 * from a storm-mode view model.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class BillNotAvailableCallable<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) :
    Callable<Publisher<out Either<UIError, Option<Boolean>>>> {
    /**
     * Throws ClassCastException if the model is not a StormModeViewModel.
     */
    override fun call(): Publisher<out Either<UIError, Option<Boolean>>> {
        return (model as StormModeViewModel).billNotAvailableVisibility
    }
}
