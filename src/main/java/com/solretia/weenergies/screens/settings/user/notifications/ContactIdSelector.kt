/*
 * Extracts the contact id from a UiContactInfo, so it can be passed as a plain function to calls
 * such as sequence map.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactInfo

internal object ContactIdSelector : (UiContactInfo) -> String {

	override fun invoke(info: UiContactInfo): String =
			info.contactId
}
