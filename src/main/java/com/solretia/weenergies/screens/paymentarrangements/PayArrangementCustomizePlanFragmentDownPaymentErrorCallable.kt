/*
 * Returns the enrollment view model's down payment error stream, whose right side is Unit, so a
 * right value carries no data beyond its arrival.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PayArrangementCustomizePlanFragmentDownPaymentErrorCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Unit>>> {
    /**
     * Throws ClassCastException when the model is some other BaseViewModel.
     */
    override fun call(): Publisher<out Either<UIError, Unit>> =
        (model as PayArrangementEnrollmentViewModel).downPaymentError
}
