/*
 * Reduces a Service Choice status to its isEligible flag.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.ServiceChoiceStatus

internal object ServiceChoiceEligibility : (ServiceChoiceStatus) -> Boolean {
    override fun invoke(it: ServiceChoiceStatus) = it.isEligible
}
