/*
 * Three outcomes for a notification setting: unchanged, changed or invalid.
 */
package com.solretia.weenergies.screens.settings.user.notifications

enum class NotificationChangedState {
    NOTIFICATION_UNCHANGED,
    NOTIFICATION_CHANGED,
    NOTIFICATION_INVALID
}
