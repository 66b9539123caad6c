/*
 * Service-communications variant of the shared notification-type view model. It passes its data
 * stores, loading spinner, user settings and analytics reporter straight to the base class, fixing
 * the type to NotificationType.SERVICE_COMMUNICATIONS.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

class NotificationServiceCommViewModel(
        accountsDataStore: AccountsDataStore,
        loadingSpinnerViewModel: LoadingSpinnerViewModel,
        contactsDataStore: ContactMethodsDataStore,
        userSettings: UserSettings,
        pushDataStore: PushDataStore,
        analyticsReporter: AnalyticsReporter
) : BaseNotificationTypeViewModel<NotificationServiceCommViewModel, NotificationNavigator>(
        accountsDataStore,
        loadingSpinnerViewModel,
        contactsDataStore,
        userSettings,
        pushDataStore,
        NotificationType.SERVICE_COMMUNICATIONS,
        analyticsReporter
) {
    /**
     * Each view model instance builds its own NotificationNavigator when it is constructed instead
     * of receiving one by injection.
     */
    override val navigator: NotificationNavigator = NotificationNavigator()
}
