/*
 * Keeps only the UiContactInfo entries of a UiContactList's contacts, in their original order;
 * other element types are dropped, and an empty list gives an empty list.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactInfo
import com.solretia.weenergies.uimodels.UiContactList

internal object ContactListToInfos : (UiContactList) -> List<UiContactInfo> {

	override fun invoke(contactList: UiContactList): List<UiContactInfo> =
			contactList.contacts.filterIsInstance<UiContactInfo>()
}
