/*
 * Sets up the notification view model base for billing adjustments and replaces its input
 * validation. The check watches the latest account preferences and the contacts prepared for
 * saving. Each new combination is tested, then mapped to a validation error or a plain success.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import arrow.core.flatMap
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.NotificationValidationError
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelUnit
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.combine2
import io.reactivex.Flowable
import kotlin.Unit

class NotificationBillingAdjustmentViewModel(
    accountsDataStore: AccountsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    contactsDataStore: ContactMethodsDataStore,
    userSettings: UserSettings,
    pushDataStore: PushDataStore,
    analyticsReporter: AnalyticsReporter
) : BaseNotificationTypeViewModel<NotificationBillingAdjustmentViewModel, NotificationNavigator>(
    accountsDataStore,
    loadingSpinnerViewModel,
    contactsDataStore,
    userSettings,
    pushDataStore,
    NotificationType.BILLING_ADJUSTMENT,
    analyticsReporter
) {
    override val navigator = NotificationNavigator()


    // Fails when preferences are selected but the first entry has no contacts to notify
    override val inputValidated: Flowable<Either<DataError, Unit>>
        get() = Flowable.combineLatest(
            accountPreferences,
            contactsForSaving,
            Either.combine2 { preferences: List<AccountPreference>,
                              contacts: List<PatchAccountPreferencesRequest.ModifyPreferenceDto> ->
                preferences.isNotEmpty()
                        && contacts.firstOrNull()?.contactsList.isNullOrEmpty()
            }
        ).map {
            // flatMap passes an upstream Left through unchanged, so a failure in either input
            // reaches the caller without being tested.
            it.flatMap {
                if (it) {
                    NotificationValidationError.BudgetBillingAdjustmentNoContacts.dataModelError
                } else {
                    dataModelUnit
                }
            }
        }
}
