/*
 * Chooses the plan details title resource: an active flag gives the details title, and an inactive
 * flag gives the first enroll step title.
 */
package com.solretia.weenergies.screens.servicechoice

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

internal object PlanDetailsTitleSelector : (Boolean) -> StringResource {

    override fun invoke(isActive: Boolean): StringResource {
        val resId =
            if (isActive) {
                R.string.service_choice_plan_details_title
            } else {
                R.string.service_choice_plan_enroll_1_title
            }

        return StringResource(resId)
    }
}
