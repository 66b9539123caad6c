/*
 * Builds the next set of selected contact ids from the current set by adding or removing one
 * contact's id.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactInfo

private typealias UpdatedContactSelection = (Set<String>) -> Set<String>

internal class ContactSelectionUpdate(private val isSelected: Boolean,
                                     private val contactInfo: UiContactInfo) : UpdatedContactSelection {

	// Example: {"a"} with isSelected true and contact id "b" gives {"a", "b"}. Adding an id
	// already present, or removing one that is absent, gives a set equal to the input.
	override fun invoke(selectedSet: Set<String>): Set<String> =
			when (isSelected) {
				true -> selectedSet + contactInfo.contactId
				false -> selectedSet - contactInfo.contactId
			}
}
