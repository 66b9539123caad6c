/*
 * Registers each incoming Subscription with the view model's disposables through the plusAssign
 * operator from utils.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.utils.plusAssign
import org.reactivestreams.Subscription

class PushContactSubscriptionHandler(private val viewModel: OutageUpToDateViewModel) : (Subscription) -> Unit {

    override fun invoke(subscription: Subscription) {
        viewModel.disposables += subscription
    }

}
