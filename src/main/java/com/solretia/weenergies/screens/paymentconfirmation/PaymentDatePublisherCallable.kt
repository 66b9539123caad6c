/*
 * Returns the view model's payment date stream, each item a UI error or a string.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class PaymentDatePublisherCallable(private val model: BaseViewModel<*>) :
    Callable<Publisher<out Either<UIError, String>>> {

    /**
     * The cast throws ClassCastException unless the model is a PaymentConfirmationViewModel.
     */
    override fun call() = (model as PaymentConfirmationViewModel).paymentDate
}
