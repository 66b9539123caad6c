package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.R

/**
 * Enrolled takes precedence over ineligible. Each result pairs a label drawable with its matching
 * accessibility string.
 */
object EnrollmentLabelMapper: (Boolean, Boolean) -> Pair<Int, Int> {
    override fun invoke(enrolled: Boolean, ineligible: Boolean) =
        if (enrolled) Pair(R.drawable.ic_label_enrolled, R.string.accessibility_enrolled)
        else if (ineligible) Pair(R.drawable.ic_label_ineligible, R.string.accessibility_ineligible)
        else Pair(R.drawable.ic_label_not_enrolled, R.string.accessibility_not_enrolled)
}
