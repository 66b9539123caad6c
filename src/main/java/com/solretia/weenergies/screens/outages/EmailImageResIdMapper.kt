/*
 * Picks the email status badge drawable: the enrolled label when the email list is checked, and
 * the not-enrolled label otherwise.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.UiContactList

internal object EmailImageResIdMapper : (UiContactList) -> Int {
    override fun invoke(uiEmail: UiContactList) =
        if (uiEmail.isChecked) {
            R.drawable.ic_label_enrolled
        } else {
            R.drawable.ic_label_not_enrolled
        }
}
