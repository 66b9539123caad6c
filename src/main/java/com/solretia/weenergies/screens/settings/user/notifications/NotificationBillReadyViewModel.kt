/*
 * Sets up the shared notification view model base for the bill-ready notification type. It passes
 * each injected dependency straight to the base and adds only its own navigator.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

class NotificationBillReadyViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: UserSettings,
    pushDataStore: PushDataStore,
    analyticsReporter: AnalyticsReporter
) : BaseNotificationTypeViewModel<NotificationBillReadyViewModel, NotificationNavigator>(
    accountsDataStore,
    loadingSpinnerViewModel,
    contactsDataStore,
    userSettings,
    pushDataStore,
    NotificationType.BILL_READY,
    analyticsReporter
) {
    /**
     * Each view model instance creates its own navigator and does not share one.
     */
    override val navigator = NotificationNavigator()
}
