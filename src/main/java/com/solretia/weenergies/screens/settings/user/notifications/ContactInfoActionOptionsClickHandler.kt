/*
 * Forwards each pair of an Int and a UiContactInfoActionList to the view model's
 * onContactInfoActionResult, so a plain callback can be handed where a function is expected.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactInfoActionList

internal class ContactInfoActionOptionsClickHandler(
		private val viewModel: BaseNotificationTypeViewModel<*, *>
) : (Pair<Int, UiContactInfoActionList>) -> Unit {

	override fun invoke(pair: Pair<Int, UiContactInfoActionList>) =
			viewModel.onContactInfoActionResult(pair)
}
