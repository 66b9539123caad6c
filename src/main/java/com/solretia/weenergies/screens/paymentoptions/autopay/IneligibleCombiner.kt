/*
 * Flags ineligibility only for an unenrolled account whose status lists at least one reason; a
 * null status counts as eligible.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.models.AutopayStatus

internal object IneligibleCombiner : (AutopayStatus?, Boolean) -> Boolean {
    override fun invoke(it: AutopayStatus?, enrolled: Boolean): Boolean {
        return !enrolled && !it?.content?.ineligibilityReasons.isNullOrEmpty()
    }
}
