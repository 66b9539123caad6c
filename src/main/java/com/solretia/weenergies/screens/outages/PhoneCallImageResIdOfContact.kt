/*
 * Picks the enrolled label drawable for a checked contact list and the not-enrolled label
 * otherwise.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.UiContactList

object PhoneCallImageResIdOfContact : (UiContactList) -> Int {

    override fun invoke(uiContactList: UiContactList): Int =
        if (uiContactList.isChecked) R.drawable.ic_label_enrolled else R.drawable.ic_label_not_enrolled

}
