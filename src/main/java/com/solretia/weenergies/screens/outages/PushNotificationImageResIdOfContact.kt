/*
 * Chooses the enrolled label drawable for an enabled push contact and the not-enrolled label
 * otherwise.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.UIPushContact

object PushNotificationImageResIdOfContact : (UIPushContact) -> Int {

    override fun invoke(uiPushContact: UIPushContact): Int =
        if (uiPushContact.isEnabled) R.drawable.ic_label_enrolled else R.drawable.ic_label_not_enrolled

}
