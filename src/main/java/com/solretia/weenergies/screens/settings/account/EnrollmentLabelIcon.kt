/*
 * Picks the label drawable from the status. An enrolled status gives the enrolled icon, and any
 * other status gives the not-enrolled icon.
 */
package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.R
import com.solretia.weenergies.models.ServiceChoiceStatus

internal object EnrollmentLabelIcon : (ServiceChoiceStatus) -> Int {

    override fun invoke(it: ServiceChoiceStatus): Int {
        return if (it.isEnrolled) {
            R.drawable.ic_label_enrolled
        } else {
            R.drawable.ic_label_not_enrolled
        }
    }
}
