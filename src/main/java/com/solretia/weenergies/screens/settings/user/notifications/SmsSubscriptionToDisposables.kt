/*
 * Adds a Reactive Streams Subscription to the view model's disposables through the project's own
 * plusAssign overload for Subscription.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.utils.plusAssign
import org.reactivestreams.Subscription

internal class SmsSubscriptionToDisposables(
    private val model: BaseNotificationTypeViewModel<*, *>
) : (Subscription) -> Unit {
    override fun invoke(subscription: Subscription) {
        model.disposables += subscription
    }
}
