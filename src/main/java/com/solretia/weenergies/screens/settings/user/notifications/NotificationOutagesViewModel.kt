/*
 * View model for outage alert notification settings. It passes its injected data stores, spinner,
 * user settings and analytics reporter straight to the shared notification-type base class, along
 * with NotificationType.OUTAGE_ALERT. Only that type and the navigator are specific to this class.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

class NotificationOutagesViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: UserSettings,
    pushDataStore: PushDataStore,
    analyticsReporter: AnalyticsReporter
) : BaseNotificationTypeViewModel<NotificationOutagesViewModel, NotificationNavigator>(
    accountsDataStore,
    loadingSpinnerViewModel,
    contactsDataStore,
    userSettings,
    pushDataStore,
    NotificationType.OUTAGE_ALERT,
    analyticsReporter
) {
    /**
     * Each instance of this view model builds its own plain NotificationNavigator to override the
     * base class's navigator.
     */
    override val navigator = NotificationNavigator()

}
