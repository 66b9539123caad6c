/*
 * Chooses the review message for the donation choice: true selects the enrolled benefit text,
 * false the not-enrolled text.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

internal object ReviewSalvationArmyMessage : (Boolean) -> StringResource {
	override fun invoke(donate: Boolean): StringResource =
		if (donate) {
			StringResource(R.string.enroll_salvation_army_benefit)
		} else {
			StringResource(R.string.salvation_army_benefit_not_enroll_rpa_email)
		}
}
