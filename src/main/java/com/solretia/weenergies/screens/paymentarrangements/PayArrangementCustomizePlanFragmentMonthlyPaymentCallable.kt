/*
 * Supplies the monthly payment text stream from the enrollment view model, for use as a
 * Flowable.defer source.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PayArrangementCustomizePlanFragmentMonthlyPaymentCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, StringResource>>> {
    /**
     * The property is read on each call, so the result is whatever it holds at that moment, and a
     * different model type throws ClassCastException.
     */
    override fun call(): Publisher<out Either<UIError, StringResource>> =
        (model as PayArrangementEnrollmentViewModel).monthlyPayment
}
