/*
 * Builds the container for the service communication notification screen on the shared
 * notifications container base. It also lets callers mark the new service notification setting as
 * seen in user settings.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

/**
 * Only `userSettings` is kept as a property, because `setNewFlagAsSeen` needs it after
 * construction; the other arguments go straight to the base constructor.
 */
class NotificationsServiceCommContainerViewModel(accountsDataStore: AccountsDataStore,
                                                   notificationServiceCommViewModel:
                                                        NotificationServiceCommViewModel,
                                                 private val userSettings: UserSettings,
                                                 analyticsReporter: AnalyticsReporter,
                                                 loadingSpinnerViewModel: LoadingSpinnerViewModel):
        BaseNotificationsContainerViewModel<NotificationsServiceCommContainerViewModel>(
                accountsDataStore,
                listOf(notificationServiceCommViewModel),
                analyticsReporter,
                loadingSpinnerViewModel) {

    /**
     * Once this is set, the landing screen's isServiceDrawerNew emits false on its next read.
     * Nothing here sets it back to false.
     */
    fun setNewFlagAsSeen() {
        userSettings.hasSeenNewServiceNotificationSetting = true
    }
}
