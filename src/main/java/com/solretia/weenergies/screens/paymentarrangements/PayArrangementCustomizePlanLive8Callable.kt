/*
 * Returns the model's monthlyPaymentError publisher, which emits Either of UIError or Unit, each
 * time Flowable.defer calls it.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import kotlin.Unit
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

class PayArrangementCustomizePlanLive8Callable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Unit>>> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): Publisher<out Either<UIError, Unit>> {
        // A model of any other type throws ClassCastException, which defer delivers as onError.
        return (model as PayArrangementEnrollmentViewModel).monthlyPaymentError
    }
}
