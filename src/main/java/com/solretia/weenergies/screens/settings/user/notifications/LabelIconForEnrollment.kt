/*
 * Picks the enrolled or not-enrolled label drawable from one flag; getTitleLabel feeds it from
 * AnyContactEnabled.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.R

internal object LabelIconForEnrollment : (Boolean) -> Int {
    override fun invoke(enrolled: Boolean): Int {
        return if (enrolled) R.drawable.ic_label_enrolled else R.drawable.ic_label_not_enrolled
    }
}
