/*
 * Supplies the push notification toggle visibility stream on request, as a publisher of either a
 * UIError or a Boolean.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError

import java.util.concurrent.Callable

import org.reactivestreams.Publisher

class PushNotificationToggleVisibilityCallable(private val viewModel: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, Boolean>>> {
  /**
   * Depends on the view model being a PaymentConfirmationViewModel; otherwise the cast throws.
   */
  override fun call() = (viewModel as PaymentConfirmationViewModel).pushNotificationToggleVisibility
}
