/*
 * Adds each Subscription it is invoked with to the OutageUpToDateViewModel's disposables through
 * the utils plusAssign operator.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.utils.plusAssign
import org.reactivestreams.Subscription

class VoiceContactsSubscriber(
    private val model: OutageUpToDateViewModel,
) : (Subscription) -> Unit {
    override fun invoke(subscription: Subscription) {
        model.disposables += subscription
    }
}
