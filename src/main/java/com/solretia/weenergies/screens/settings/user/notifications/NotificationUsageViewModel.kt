/*
 * Configures the shared days-based notification view model for the scheduled usage summary type.
 * It passes its injected stores, settings, spinner and analytics reporter straight to the base
 * class.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.DEFAULT_NOTIFICATION_USAGE_DAYS
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

/**
 * Only the notification type and the default day count are fixed here; every other argument comes
 * from the caller.
 */
class NotificationUsageViewModel(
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
    NotificationType.SCHEDULED_USAGE_SUMMARY,
    analyticsReporter,
    DEFAULT_NOTIFICATION_USAGE_DAYS
)
