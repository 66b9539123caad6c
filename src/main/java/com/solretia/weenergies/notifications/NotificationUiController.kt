/*
 * Shows pushed messages as notifications when the user allows them, and registers the channel they
 * post to. On Android O and later, prepareChannels must have run before showDefaultNotification,
 * since posts name CHANNEL_DEFAULT and notifications on an unregistered channel are not shown.
 */
package com.solretia.weenergies.notifications

import android.app.NotificationManager.IMPORTANCE_DEFAULT
import com.solretia.weenergies.R
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.StringResource

class NotificationUiController(
    private val notificationUiService: NotificationUiService,
    private val userSettings: UserSettings
) {

    fun showDefaultNotification(title: String, body: String, icon: Int = R.drawable.ic_notification) {
        // With push notifications turned off, the call returns without building or posting
        // anything.
        if (userSettings.pushNotificationsAllowed) {
            notificationUiService.displayNotification(title, body, icon, CHANNEL_DEFAULT, GROUP_DEFAULT)
        }
    }

    fun prepareChannels() {

        // Default notification channel
        notificationUiService.prepareChannel(
            CHANNEL_DEFAULT,
            StringResource(R.string.notification_channel_default),
            IMPORTANCE_DEFAULT
        )

    }

}
