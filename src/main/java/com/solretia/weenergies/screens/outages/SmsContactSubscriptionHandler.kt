/*
 * Adds each Subscription it receives to the view model's disposables using the plusAssign operator
 * from utils.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.utils.plusAssign
import org.reactivestreams.Subscription

class SmsContactSubscriptionHandler(private val viewModel: OutageUpToDateViewModel) : (Subscription) -> Unit {

    override fun invoke(subscription: Subscription) {
        viewModel.disposables += subscription
    }

}
