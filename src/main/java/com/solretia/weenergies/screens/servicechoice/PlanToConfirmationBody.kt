/*
 * Formats the plan confirmation body string by inserting the plan's name into the resource;
 * ToConfirmationBodyUiModel applies it to successful plan fetches.
 */
package com.solretia.weenergies.screens.servicechoice

import com.solretia.weenergies.R
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.utils.StringResource

internal object PlanToConfirmationBody : (ServiceChoicePlan) -> StringResource {
    override fun invoke(plan: ServiceChoicePlan): StringResource {
        return StringResource(R.string.service_choice_plan_confirmation_body, plan.name)
    }
}
