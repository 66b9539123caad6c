/*
 * Ties the shared notification-type view model to payment-processed notifications. The injected
 * data stores, settings, spinner and analytics reporter go straight to the base class together
 * with NotificationType.PAYMENT_PROCESSED, so this subclass adds no state of its own.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

class NotificationPaymentProcessedViewModel(
    accountsDataStore : AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: UserSettings,
    pushDataStore: PushDataStore,
    analyticsReporter: AnalyticsReporter
): BaseNotificationTypeViewModel<NotificationPaymentProcessedViewModel, NotificationNavigator>(
    accountsDataStore,
    loadingSpinnerViewModel,
    contactsDataStore,
    userSettings,
    pushDataStore,
    NotificationType.PAYMENT_PROCESSED,
    analyticsReporter
) {
    /**
     * Each view model builds its own navigator rather than receiving one by injection.
     */
    override val navigator: NotificationNavigator = NotificationNavigator()
}
