/*
 * Sets up the shared notification-type view model for bill-due notifications: every dependency
 * goes straight to the base class, along with NotificationType.BILL_DUE to pick the type it
 * handles.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

class NotificationBillDueViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: UserSettings,
    pushDataStore: PushDataStore,
    analyticsReporter: AnalyticsReporter
) : BaseNotificationTypeViewModel<NotificationBillDueViewModel, NotificationNavigator>(
    accountsDataStore,
    loadingSpinnerViewModel,
    contactsDataStore,
    userSettings,
    pushDataStore,
    NotificationType.BILL_DUE,
    analyticsReporter
) {
    /**
     * Each instance of this view model builds its own navigator rather than receiving one by
     * injection.
     */
    override val navigator = NotificationNavigator()
}
