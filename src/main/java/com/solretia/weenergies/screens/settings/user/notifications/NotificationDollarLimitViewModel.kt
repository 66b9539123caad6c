/*
 * View model that fixes the shared dollar-notification base to the usage threshold dollar amount
 * type and passes every other dependency straight through. The analytics reporter is also kept as
 * its own property so that the fragment's focus callback can report edits.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

class NotificationDollarLimitViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: UserSettings,
    pushDataStore: PushDataStore,
    private val analyticsReporter: AnalyticsReporter
) :
    BaseNotificationTypeWithDollarsViewModel(
        accountsDataStore,
        loadingSpinnerViewModel,
        contactsDataStore,
        userSettings,
        pushDataStore,
        NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT,
        analyticsReporter
    ) {
    fun onDollarLimitFocusChange(hasFocus: Boolean) {
        // Only gaining focus is tracked, so each entry into the field is reported once and leaving
        // it reports nothing.
        if (hasFocus) {
            this.analyticsReporter.trackEditDollarLimit()
        }
    }
}
