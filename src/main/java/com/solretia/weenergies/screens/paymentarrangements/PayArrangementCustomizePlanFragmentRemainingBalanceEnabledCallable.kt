/*
 * Supplies the Boolean remaining balance enabled stream from the enrollment view model, with a
 * UIError possible on the left.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PayArrangementCustomizePlanFragmentRemainingBalanceEnabledCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Boolean>>> {
    /**
     * The cast happens on every call and throws for any other view model type.
     */
    override fun call(): Publisher<out Either<UIError, Boolean>> =
        (model as PayArrangementEnrollmentViewModel).remainingBalanceEnabled
}
