/*
 * Supplies the enrollment view model's filtered remaining balance text stream, as UIError or
 * StringResource values, for deferred subscription.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PayArrangementCustomizePlanFragmentRemainingBalanceFilteredCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, StringResource>>> {
    /**
     * The property is read on each call, and a model of any other type fails here with
     * ClassCastException.
     */
    override fun call(): Publisher<out Either<UIError, StringResource>> =
        (model as PayArrangementEnrollmentViewModel).remainingBalanceFiltered
}
