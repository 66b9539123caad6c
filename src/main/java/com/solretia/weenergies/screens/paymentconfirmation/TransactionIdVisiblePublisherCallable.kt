/*
 * Returns the view model's stream that says whether the transaction id shows, each item a UI error
 * or a boolean.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class TransactionIdVisiblePublisherCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, Boolean>>> {

    /**
     * The cast throws ClassCastException unless the model is a PaymentConfirmationViewModel.
     */
    override fun call() = (model as PaymentConfirmationViewModel).transactionIdVisible
}
