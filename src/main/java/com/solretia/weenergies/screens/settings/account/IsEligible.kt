/*
 * Reads the eligibility flag from a service-choice status so that EligibilityResultMapper can use
 * it.
 */
package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.models.ServiceChoiceStatus

internal object IsEligible : (ServiceChoiceStatus) -> Boolean {

    override fun invoke(it: ServiceChoiceStatus): Boolean {
        return it.isEligible
    }
}
