/*
 * Hands each Subscription to the plusAssign helper on the view model's disposables, together with
 * the view model's other subscriptions.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.utils.plusAssign
import org.reactivestreams.Subscription

internal class DisposableAdder(
		private val viewModel: BaseNotificationTypeViewModel<*, *>) : (Subscription) -> Unit {

	override fun invoke(subscription: Subscription) =
			viewModel.disposables.plusAssign(subscription)
}
