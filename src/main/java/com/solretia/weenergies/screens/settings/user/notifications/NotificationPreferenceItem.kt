/*
 * Holds one notification preference as a channel and type, with an optional dollar threshold and
 * day count that default to null.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationType

internal data class NotificationPreferenceItem(
    val channel: NotificationChannel,
    val type: NotificationType,
    val dollarThreshold: Int? = null,
    val numberOfDays: Int? = null
)
