package com.solretia.weenergies.screens.settings.user.notifications

/**
 * Navigator that gives the shared base navigator itself as its type argument.
 */
class NotificationNavigator : BaseNotificationNavigator<NotificationNavigator>()
