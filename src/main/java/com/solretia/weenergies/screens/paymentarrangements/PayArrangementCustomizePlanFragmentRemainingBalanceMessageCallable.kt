/*
 * Supplies the remaining balance message stream from the enrollment view model so that
 * Flowable.defer can obtain it when subscribed.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PayArrangementCustomizePlanFragmentRemainingBalanceMessageCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, StringResource>>> {
    /**
     * A model that is not a PayArrangementEnrollmentViewModel makes this cast throw
     * ClassCastException.
     */
    override fun call(): Publisher<out Either<UIError, StringResource>> =
        (model as PayArrangementEnrollmentViewModel).remainingBalanceMessage
}
