/*
 * Backs the user settings screen: it exposes streams for the email, the name greeting and the
 * notification card subtitle, and it turns menu clicks into navigation events. Each data stream
 * maps a data-layer Either into a UI model, where a DataError.NoInternetConnection becomes
 * UIError.NoInternet and every other failure becomes UIError.General. The selected account and its
 * preferences are built once at construction and zipped on each subtitle request. The shared
 * LoadingSpinnerViewModel gets the screen name first and is then passed to the account lookup and
 * the greeting stream.
 */
package com.solretia.weenergies.screens.settings.user

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountPreferences
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import io.reactivex.Flowable
import io.reactivex.Single

class UserSettingsViewModel(
    private val profileDataStore: ProfileDataStore,
    private val analyticsReporter: AnalyticsReporter,
    accountsDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
) : BaseViewModel<UserSettingsViewModel>() {

    /**
     * Holds eight navigation channels, one per settings entry, each carrying Either<UIError,
     * Unit>; the view subscribes to them and the click handlers below push into them.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val launchProfileEditor: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchAccountPreferences: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchNotificationSettings: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchPaymentMethods: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val manageService: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchSupport: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchLegal: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val launchAppTour: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }

    val navigator = Navigator()

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so the screen
        // name is set before the account stream below is built with the same spinner view model.
        loadingSpinnerViewModel.setScreenNameResId(R.string.bottom_nav_settings)
    }

    /**
     * Built once per view model, so every getNotificationSubtitle call zips the same preference
     * stream instance.
     */
    private val accountPreferences = accountsDataStore
        .selectedAccountPreferences()
        .map { result ->
            when (result) {
                is Either.Right -> result.b.uiModelSuccess
                is Either.Left -> (
                    when {
                        result.a is DataError.NoInternetConnection -> UIError.NoInternet
                        else -> UIError.General
                    }
                ).uiModelError
            }
        }

    /**
     * Passes the spinner view model to the account lookup, unlike the preference stream above.
     */
    private val account = accountsDataStore
        .selectedAccount(loadingSpinnerViewModel)
        .map { result ->
            when (result) {
                is Either.Right -> result.b.uiModelSuccess
                is Either.Left -> (
                    when {
                        result.a is DataError.NoInternetConnection -> UIError.NoInternet
                        else -> UIError.General
                    }
                ).uiModelError
            }
        }

    /**
     * Builds a new mapped stream on each call and uses the same error mapping as the fields above.
     */
    fun getUserEmail() = profileDataStore
        .getEmail()
        .map { result ->
            when (result) {
                is Either.Right -> result.b.uiModelSuccess
                is Either.Left -> (
                    when {
                        result.a is DataError.NoInternetConnection -> UIError.NoInternet
                        else -> UIError.General
                    }
                ).uiModelError
            }
        }

    /**
     * Flowable.zip pairs emissions by position, so the nth account is matched with the nth
     * preference list. The subtitle therefore waits until both streams have emitted. Through
     * combine2, the lambda receives the plain Account and preference list.
     */
    fun getNotificationSubtitle(): Flowable<Either<UIError, StringResource>> = Flowable
        .zip(
            account,
            accountPreferences,
            Either.combine2 { selectedAccount: Account, selectedAccountPreferences: List<AccountPreference> ->
                val hasScheduledUsageSummary = selectedAccountPreferences.any {
                    // Any one matching preference is enough; an empty list counts as no scheduled
                    // usage summary.
                    it.type == NotificationType.SCHEDULED_USAGE_SUMMARY
                }
                when {
                    // The four cases cover every combination of gas-only and summary. For example,
                    // a gas-only account with a summary gets the gas-only smart text, and a
                    // non-gas-only account with a summary falls to the else branch and gets the
                    // general message.
                    selectedAccount.isGasOnly && hasScheduledUsageSummary -> {
                        StringResource(R.string.settings_notification_settings_card_message_gas_only_smart)
                    }
                    selectedAccount.isGasOnly && !hasScheduledUsageSummary -> {
                        StringResource(R.string.settings_notification_settings_card_message_gas_only_traditional)
                    }
                    !selectedAccount.isGasOnly && !hasScheduledUsageSummary -> {
                        StringResource(R.string.settings_notification_settings_card_message_traditional)
                    }
                    else -> StringResource(R.string.settings_notification_settings_card_message)
                }
            }
        )


    /**
     * Waits for both the first and last name Singles, then nests the formatted full name inside
     * the hello suffix resource. For example, "Ana" and "Ruiz" fill name_format, and that result
     * fills settings_hello_suffix.
     */
    fun getUserNameGreeting(): Single<Either<UIError, StringResource>> {
        return Single.zip(
            profileDataStore.getFirstName(),
            profileDataStore.getLastName(),
            Either.combine2 { firstName: String, secondName: String ->
                StringResource(
                    R.string.settings_hello_suffix,
                    StringResource(R.string.name_format, firstName, secondName)
                )
            }
        )
            .monitoredBy(loadingSpinnerViewModel)
            .map { result ->
                when (result) {
                    is Either.Right -> result.b.uiModelSuccess
                    is Either.Left -> (
                        when {
                            result.a is DataError.NoInternetConnection -> UIError.NoInternet
                            else -> UIError.General
                        }
                    ).uiModelError
                }
            }
    }

    fun onEditProfileClick() {
        navigator.launchProfileEditor.onNext(uiModelUnit)
    }

    fun onAccountPreferencesClick() {
        navigator.launchAccountPreferences.onNext(uiModelUnit)
    }

    fun onNotificationSettingsClick() {
        navigator.launchNotificationSettings.onNext(uiModelUnit)
    }

    fun onPaymentMethodsClick() {
        navigator.launchPaymentMethods.onNext(uiModelUnit)
    }

    fun onManageServiceClick() {
        navigator.manageService.onNext(uiModelUnit)
    }

    fun onSupportClick() {
        // The support click is the only handler here that reports analytics, and it does so before
        // navigating.
        analyticsReporter.trackViewSupport()
        navigator.launchSupport.onNext(uiModelUnit)
    }

    fun onLegalClick() {
        navigator.launchLegal.onNext(uiModelUnit)
    }

    fun onAppTourClick() {
        navigator.launchAppTour.onNext(uiModelUnit)
    }

}
