/*
 * Supplies the status message text stream on request by reading it from the payment confirmation
 * view model.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class StatusMessageTextCallable(private val viewModel: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, StringResource>>> {
  /**
   * Casting limits this to PaymentConfirmationViewModel; any other BaseViewModel throws
   * ClassCastException.
   */
  override fun call() = (viewModel as PaymentConfirmationViewModel).statusMessageText
}
