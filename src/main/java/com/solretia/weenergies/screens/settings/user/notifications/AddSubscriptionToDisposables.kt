package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.utils.plusAssign
import org.reactivestreams.Subscription

/**
 * Adds the applied subscription to the disposables of [viewModel]
 */
internal class AddSubscriptionToDisposables(
  private val viewModel: BaseNotificationTypeViewModel<*, *>
) : (Subscription) -> Unit {
  override fun invoke(subscription: Subscription) {
    // Every subscription received is added to viewModel.disposables, one per call.
    viewModel.disposables += subscription
  }
}
