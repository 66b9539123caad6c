/*
 * Supplies the enrollment view model's payment count stream, whose right values are Int.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PayArrangementCustomizePlanFragmentPaymentCountCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Int>>> {
    /**
     * Throws ClassCastException unless the model is a PayArrangementEnrollmentViewModel.
     */
    override fun call(): Publisher<out Either<UIError, Int>> =
        (model as PayArrangementEnrollmentViewModel).paymentCount
}
