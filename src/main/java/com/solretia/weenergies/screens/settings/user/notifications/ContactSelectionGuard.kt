/*
 * Makes sure a contact is selected once the contact list is known, by asking the view model to
 * select the first contact; an empty list triggers no call.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactInfo

internal class ContactSelectionGuard(
		private val viewModel: BaseNotificationTypeViewModel<*, *>) : (List<UiContactInfo>) -> Unit {

	override fun invoke(allContacts: List<UiContactInfo>) {
			when {
				// A single contact is selected even if it already is, so the view model gets the
				// call in either case.
				allContacts.size == 1 -> {
					viewModel.onContactInfoSelectionChange(allContacts.first(),
														   isSelected = true)
				}
				allContacts.isNotEmpty() -> {
					// With several contacts, the first is selected only when none is; an existing
					// selection is kept. Example: three contacts, none selected, selects the
					// first.
					if (allContacts.none { it.isSelected }) {
						viewModel.onContactInfoSelectionChange(allContacts.first(),
															   isSelected = true)
					}
				}
				else -> Unit //Nothing to do here as list is empty
			}
	}
}
