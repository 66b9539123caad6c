/*
 * Returns the enrolled label drawable's resource id when the contact list is checked, and the
 * not-enrolled one otherwise.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.UiContactList

object TextMessageImageResIdContactMapper : (UiContactList) -> Int {
    override fun invoke(uiContactList: UiContactList): Int {
        return if (uiContactList.isChecked) {
            R.drawable.ic_label_enrolled
        } else {
            R.drawable.ic_label_not_enrolled
        }
    }
}
