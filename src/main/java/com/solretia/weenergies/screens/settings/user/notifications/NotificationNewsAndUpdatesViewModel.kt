/*
 * Specializes the shared notification-type view model for news and updates. It forwards its data
 * stores, spinner, user settings and analytics reporter to the base class, adds
 * NotificationType.NEWS_UPDATES as the type it handles, and supplies its own navigator.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

/**
 * The constructor arguments go to the base constructor in order, with the notification type
 * inserted before the analytics reporter.
 */
class NotificationNewsAndUpdatesViewModel(accountsDataStore: AccountsDataStore,
                                          loadingSpinnerViewModel: LoadingSpinnerViewModel,
                                          contactsDataStore: ContactMethodsDataStore,
                                          userSettings: UserSettings,
                                          pushDataStore: PushDataStore,
                                          analyticsReporter: AnalyticsReporter,
) : BaseNotificationTypeViewModel<NotificationNewsAndUpdatesViewModel, NotificationNavigator>(
    accountsDataStore,
    loadingSpinnerViewModel,
    contactsDataStore,
    userSettings,
    pushDataStore,
    NotificationType.NEWS_UPDATES,
    analyticsReporter
) {

    /**
     * Each view model instance creates its own NotificationNavigator.
     */
    override val navigator: NotificationNavigator = NotificationNavigator()
}
