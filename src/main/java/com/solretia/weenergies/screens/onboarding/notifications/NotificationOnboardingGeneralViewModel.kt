/*
 * Saves the user's answer to the general notifications step and builds what its prompt screen
 * shows. Accepting hands off to the inherited checkNotificationSettings. Declining records an "ask
 * me later" analytics event and emits false on the inherited permission navigator. The prompt
 * parameters zip the primary account with its preference list, pick one of four messages and turn
 * failures into UI errors while the loading spinner watches the request.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.screens.datastore.getPrimaryAccount
import com.solretia.weenergies.screens.datastore.getPrimaryAccountPreferenceList
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.solretia.weenergies.utils.StringResource
import io.reactivex.Single

class NotificationOnboardingGeneralViewModel(
    private val userSettings: UserSettings,
    private val accountsDataStore: AccountsDataStore,
    private val analyticsReporter: AnalyticsReporter,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseNotificationPermissionViewModel<NotificationOnboardingGeneralViewModel>(userSettings) {
    /**
     * Both settings are written before the branch, so hasSetupNotifications becomes true whether
     * the user accepts or declines.
     */
    fun setGeneralNotifications(enabled: Boolean) {
        userSettings.generalNotificationsEnabled = enabled
        userSettings.hasSetupNotifications = true

        if (enabled) {
            checkNotificationSettings()
        } else {
            // Declining logs the GENERAL category and ends the step with false wrapped as a
            // success, so it is not treated as an error.
            analyticsReporter.trackAskMeLater(OnboardingNotificationCategory.GENERAL)

            permissionNavigator
                .notificationRequestComplete
                .onNext(false.uiModelSuccess)
        }
    }

    /**
     * Because this is a getter, each read builds a new Single, and each subscription runs both
     * data store lookups again. A Left from DataError.NoInternetConnection becomes
     * UIError.NoInternet, and every other Left becomes UIError.General.
     */
    val promptScreenParameters: Single<Either<UIError, PromptScreenViewDecorator.Parameters>> get() =
            Single.zip(
                accountsDataStore.getPrimaryAccount(),
                accountsDataStore.getPrimaryAccountPreferenceList(),
                Either.combine2 { account: Account, primaryAccountPreferences: List<AccountPreference> ->
                    val hasScheduledUsageUpdates = primaryAccountPreferences.any { it.type == NotificationType.SCHEDULED_USAGE_SUMMARY }
                    val isGasOnly = account.isGasOnly

                    // Gas-only accounts get wording without outages. An existing
                    // SCHEDULED_USAGE_SUMMARY preference selects the "additional" wording. For
                    // example, a gas-only account with that preference gets
                    // additional_push_without_outage, and a non-gas-only account without it falls
                    // to push_with_outage.
                    val message = when {
                        isGasOnly && hasScheduledUsageUpdates -> R.string.notification_settings_general_message_additional_push_without_outage
                        isGasOnly -> R.string.notification_settings_general_message_push_without_outage
                        hasScheduledUsageUpdates -> R.string.notification_settings_general_message_additional_push_with_outage
                        else -> R.string.notification_settings_general_message_push_with_outage
                    }

                    // The toolbar and both headers are hidden, so only the illustration, the body
                    // and the two buttons show. The body string takes the short company name as
                    // its argument.
                    PromptScreenViewDecorator.Parameters(
                            toolbarVisibility = View.GONE,
                            illustrationId = R.drawable.ic_notification_prompt,
                            largeHeaderVisibility = View.GONE,
                            smallHeaderVisibility = View.GONE,
                            bodyTextResource = StringResource(message, StringResource(R.string.company_name_short)),
                            secondaryButtonTextId = R.string.notification_settings_cta_negative,
                            primaryButtonTextId = R.string.notification_settings_general_cta_positive
                    )
                }
            )
                .monitoredBy(loadingSpinnerViewModel)
                .map { result ->
                    when (result) {
                        is Either.Right -> result.b.uiModelSuccess
                        is Either.Left -> when (result.a) {
                            is DataError.NoInternetConnection -> UIError.NoInternet
                            else -> UIError.General
                        }.uiModelError
                    }
                }
}
