/*
 * Collects the ids of the selected contacts in a UiContactList into a set, ignoring entries that
 * are not UiContactInfo.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactInfo
import com.solretia.weenergies.uimodels.UiContactList

internal object ContactListToIds : (UiContactList) -> Set<String> {

	/**
	 * The steps run lazily over the sequence. toSet drops duplicates, so two selected entries
	 * sharing one id give a single element.
	 */
	override fun invoke(contactList: UiContactList): Set<String> =
			contactList.contacts
					.asSequence()
					.filterIsInstance<UiContactInfo>()
					.filter(SelectedContactFilter)
					.map(ContactIdSelector)
					.toSet()
}
