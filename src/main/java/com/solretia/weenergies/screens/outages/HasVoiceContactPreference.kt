/*
 * Reports whether any outage-alert preference with a non-null id lists at least one VOICE contact.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType

internal object HasVoiceContactPreference : (List<AccountPreference>) -> Boolean {
    override fun invoke(list: List<AccountPreference>) =
        list
            .filter { it.type == NotificationType.OUTAGE_ALERT && it.id != null }
            .takeIf { it.isNotEmpty() }
            ?.find {
                it.contacts?.find {
                    it.channel == NotificationChannel.VOICE
                } != null
            } != null
}
