/*
 * Picks the benefit text from the enrollment flag. True selects the enroll message; false selects
 * the not-enrolled e-mail message.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

val ReviewSalvationArmyBenefitText: (Boolean) -> StringResource = { rpaStatus ->
    when {
        rpaStatus -> StringResource(R.string.enroll_salvation_army_benefit)
        else -> StringResource(R.string.salvation_army_benefit_not_enroll_rpa_email)
    }
}
