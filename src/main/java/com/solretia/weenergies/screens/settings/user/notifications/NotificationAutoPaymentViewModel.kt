package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.DEFAULT_NOTIFICATION_AUTOPAY_REMINDER_DAYS
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

/**
 * ViewModel holding information on what to display in [NotificationAutoPaymentFragment]
 */
class NotificationAutoPaymentViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: UserSettings,
    pushDataStore: PushDataStore,
    analyticsReporter: AnalyticsReporter
) : BaseNotificationTypeWithDaysViewModel(
    accountsDataStore,
    loadingSpinnerViewModel,
    contactsDataStore,
    userSettings,
    pushDataStore,
    notificationType = NotificationType.APP_REMINDER,
    analyticsReporter = analyticsReporter,
    defaultDays = DEFAULT_NOTIFICATION_AUTOPAY_REMINDER_DAYS
)
