/*
 * Predicate that passes a contact only when its isSelected flag is set; used to filter the
 * selected contacts.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactInfo

internal object SelectedContactFilter : (UiContactInfo) -> Boolean {

	override fun invoke(info: UiContactInfo): Boolean =
			info.isSelected
}
