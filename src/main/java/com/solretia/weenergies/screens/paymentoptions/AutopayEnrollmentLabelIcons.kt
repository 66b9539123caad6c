/*
 * Chooses the autopay label's drawable and accessibility string as a pair, with the drawable
 * first.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.R
import com.solretia.weenergies.models.AutopayStatus

internal object AutopayEnrollmentLabelIcons : (Boolean, AutopayStatus) -> Pair<Int, Int> {
    override fun invoke(
        enrolled: Boolean,
        status: AutopayStatus
    ): Pair<Int, Int> {
        return when {
            enrolled -> Pair(R.drawable.ic_label_enrolled, R.string.accessibility_enrolled)
            // This branch is reached only when not enrolled. A non-empty list of ineligibility
            // reasons means ineligible, while null content or an empty list means not enrolled.
            status.content?.ineligibilityReasons.isNullOrEmpty().not() -> Pair(
                R.drawable.ic_label_ineligible,
                R.string.accessibility_ineligible
            )
            else -> Pair(R.drawable.ic_label_not_enrolled, R.string.accessibility_not_enrolled)
        }
    }
}
