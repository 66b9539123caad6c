/*
 * Returns the billings-and-payments visibility stream of a storm-mode view model, either a UIError
 * or a plain Boolean, for deferred subscription.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class BillingsVisibilityCallable<V : BaseViewModel<V>> (private val model: BaseViewModel<V>) :
    Callable<Publisher<out Either<UIError, Boolean>>> {
    /**
     * The cast fails with ClassCastException for any other model.
     */
    override fun call(): Publisher<out Either<UIError, Boolean>> {
        return (model as StormModeViewModel).billingsAndPaymentsVisibility
    }
}
