/*
 * Gives Flowable.defer the bill header stream of a storm-mode view model, either a UIError or an
 * optional BillHeader.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.BillHeader
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class HeaderCallable<V : BaseViewModel<V>>(private val model: BaseViewModel<V>) :
    Callable<Publisher<out Either<UIError, Option<BillHeader>>>> {
    /**
     * The model has to be a StormModeViewModel, or the cast throws ClassCastException.
     */
    override fun call(): Publisher<out Either<UIError, Option<BillHeader>>> {
        return (model as StormModeViewModel).header
    }
}
