/*
 * Binds the bill-due-approaching notification type to BaseNotificationTypeWithDaysViewModel, which
 * holds the logic. It fixes NotificationType.BILL_DUE_DATE_APPROACHING and
 * DEFAULT_NOTIFICATION_BILL_DUE_DATE_DAYS as its defaults.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.DEFAULT_NOTIFICATION_BILL_DUE_DATE_DAYS
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

/**
 * The superclass arguments are positional: the notification type sits between pushDataStore and
 * analyticsReporter, and the default days value comes last, so reordering them changes what each
 * parameter receives.
 */
class NotificationBillDueApproachingViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: UserSettings,
    pushDataStore: PushDataStore,
    analyticsReporter: AnalyticsReporter
) : BaseNotificationTypeWithDaysViewModel(
    accountsDataStore, loadingSpinnerViewModel, contactsDataStore, userSettings, pushDataStore, NotificationType.BILL_DUE_DATE_APPROACHING, analyticsReporter, DEFAULT_NOTIFICATION_BILL_DUE_DATE_DAYS
)
