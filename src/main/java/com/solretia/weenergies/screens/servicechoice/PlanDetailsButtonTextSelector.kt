/*
 * Picks the plan details button label: true selects the details button string, and false selects
 * the first enroll step button string.
 */
package com.solretia.weenergies.screens.servicechoice

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

internal object PlanDetailsButtonTextSelector : (Boolean) -> StringResource {

    override fun invoke(isActive: Boolean): StringResource = when (isActive) {
        true -> StringResource(R.string.service_choice_plan_details_button)
        false -> StringResource(R.string.service_choice_plan_enroll_1_button)
    }
}
