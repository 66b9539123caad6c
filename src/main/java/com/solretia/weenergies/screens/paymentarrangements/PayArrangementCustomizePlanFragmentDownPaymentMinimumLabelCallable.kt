/*
 * Gives a deferred Flowable the enrollment view model's minimum down payment label stream, typed
 * as either a UIError or a StringResource.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PayArrangementCustomizePlanFragmentDownPaymentMinimumLabelCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, StringResource>>> {
    /**
     * The cast fails with ClassCastException for any model other than
     * PayArrangementEnrollmentViewModel.
     */
    override fun call(): Publisher<out Either<UIError, StringResource>> =
        (model as PayArrangementEnrollmentViewModel).downPaymentMinimumLabel
}
