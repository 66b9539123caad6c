package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.R

internal object PaperFreeEnrollmentLabelMapper : (Boolean?) -> Int {

    /**
     * Null counts as not enrolled, the same as false.
     */
    override fun invoke(paperFreeEnabled: Boolean?): Int =
        if (paperFreeEnabled == true) R.drawable.ic_label_enrolled else R.drawable.ic_label_not_enrolled

}
