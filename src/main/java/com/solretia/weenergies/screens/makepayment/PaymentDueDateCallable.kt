/*
 * Gives deferred access to the String payment due date stream of a make-payment view model.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class PaymentDueDateCallable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, String>>> {
    /**
     * Reads the property on every call; a non-MakePaymentViewModel model throws ClassCastException
     * here.
     */
    override fun call(): Publisher<out Either<UIError, String>> = (model as MakePaymentViewModel).paymentDueDate
}
