/*
 * Chooses the drawable for the account's Budget Billing status label and the matching
 * accessibility string, returned as a pair of resource IDs.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.R
import kotlin.Pair

/**
 * Gets the account's enrollment status resource and accessibility label resource.
 */
object StatusLabelPair : (Boolean, Boolean) -> Pair<Int, Int> {
    /**
     * Enrolled wins over ineligible, so (true, true) yields the enrolled label. Only (false,
     * false) yields the not-enrolled label.
     */
    override fun invoke(
        enrolled: Boolean,
        ineligible: Boolean
    ): Pair<Int, Int> = when {
        enrolled -> R.drawable.ic_label_enrolled to R.string.accessibility_enrolled
        ineligible -> R.drawable.ic_label_ineligible to R.string.accessibility_ineligible
        else -> R.drawable.ic_label_not_enrolled to R.string.accessibility_not_enrolled
    }
}
