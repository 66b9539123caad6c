/*
 * Adds each reactive-streams subscription to the view model's disposables through the imported
 * plusAssign operator, so the view model keeps a reference to it.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.utils.plusAssign
import org.reactivestreams.Subscription

internal class EmailContactsSubscriptionTracker(private val viewModel: OutageUpToDateViewModel) :
    (Subscription) -> Unit {
    override fun invoke(subscription: Subscription) {
        viewModel.disposables += subscription
    }
}
