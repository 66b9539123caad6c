/*
 * Drives the onboarding flow after sign-in. It reads the user's account keys at construction and
 * chooses between first-login account setup, the notification-settings steps, the paper-free steps
 * and the dashboard, announcing each move by pushing an Either payload into a processor on its
 * Navigator. The notification steps form a chain of launcher getters: each checks the primary
 * account's preferences for a matching type and otherwise defers to the next, ending at the
 * paper-free launcher. Choices made on those screens are read from UserSettings, reset when the
 * flow starts, and turned into a preferences patch by modifyNotificationSetup using the extension
 * helpers at the top. Most streams run through the loading spinner, and subscriptions are gathered
 * in disposables.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.BillFormatOptions
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationContactRequest
import com.solretia.weenergies.models.NotificationType.*
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import arrow.core.Either
import arrow.core.Option
import arrow.core.none
import arrow.core.toOption
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.screens.datastore.getPrimaryAccountKeyString
import com.solretia.weenergies.screens.datastore.getPrimaryAccountKeyOrFirst
import com.solretia.weenergies.screens.datastore.getPrimaryAccountPreferences
import com.solretia.weenergies.screens.onboarding.addaccount.AccountSetupViewModel
import com.solretia.weenergies.screens.onboarding.addaccount.TooltipInfo
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.uimodels.UINotificationCategory
import com.solretia.weenergies.uimodels.getCategoryStringResource
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.plusAssign
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Calls mustModifyGiven with every option turned on (limit 1, 1 day, both switches true, not
 * gas-only), so it is true for each preference type except UNKNOWN.
 */
fun AccountPreference.canModifyInOnBoarding(): Boolean {
    return mustModifyGiven(
        billDollarAmountLimit = 1,
        scheduledUsageUpdateDays = 1,
        generalNotificationsEnabled = true,
        outageAlertsNotificationsEnabled = true,
        isGasOnly = false
    )
}

/**
 * Decides from the onboarding choices whether this preference's type would be changed. The numeric
 * options count as chosen from 0 up, so the -1 stored by onNotificationSettingsStart means not
 * chosen: a limit of 0 gives true, and -1 gives false.
 */
fun AccountPreference.mustModifyGiven(
    billDollarAmountLimit: Int,
    scheduledUsageUpdateDays: Int,
    generalNotificationsEnabled: Boolean,
    outageAlertsNotificationsEnabled: Boolean,
    isGasOnly: Boolean
): Boolean {
    with(type) {
        return when (this) {
            USAGE_THRESHOLD_DOLLAR_AMOUNT -> billDollarAmountLimit >= 0
            // All of these types follow the single general-notifications switch.
            BILL_DUE_DATE_APPROACHING,
            APP_REMINDER,
            BILLING_ADJUSTMENT,
            BILL_DUE,
            PAYMENT_PROCESSED,
            BILL_READY,
            NEWS_UPDATES,
            SERVICE_COMMUNICATIONS -> generalNotificationsEnabled
            SCHEDULED_USAGE_SUMMARY -> scheduledUsageUpdateDays >= 0
            // Outage alerts stay off for gas-only accounts even when the switch is on.
            OUTAGE_ALERT -> outageAlertsNotificationsEnabled && !isGasOnly
            UNKNOWN -> false
        }
    }
}


/**
 * Builds the patch entry for this preference, carrying its id and type, its existing contacts plus
 * the push contact for fcmContactInfo, and at most one key-value holding the new setting.
 */
fun AccountPreference.toModifyPreferenceDto(
    fcmContactInfo: ContactMethod,
    billDollarAmountLimit: Int,
    scheduledUsageUpdateDays: Int,
) = with(type) {
    // Picks the new setting text by type: the dollar limit, the scheduled-usage days, the
    // preference's own input value for the due-date and reminder types (5 when there is none), or
    // null for every other type.
    val newValue: String? = when(this) {
        USAGE_THRESHOLD_DOLLAR_AMOUNT -> billDollarAmountLimit.toString()
        BILL_DUE_DATE_APPROACHING,
        APP_REMINDER -> (inputs?.value ?: 5).toString()
        SCHEDULED_USAGE_SUMMARY -> scheduledUsageUpdateDays.toString()
        else -> null
    }

    // Passes fcmContactInfo.id in the position where existing contacts pass their
    // contactSequenceNumber.
    val notificationFCMSMSContact = NotificationContactRequest(NotificationChannel.PUSH, fcmContactInfo.id)

    // A null contacts list becomes empty, so the request then holds only the push contact.
    val contactsWithoutFCM = contacts?.map {
        NotificationContactRequest(it.channel, it.contactSequenceNumber)
    } ?: emptyList()

    // Make sure the push contact is always part of the request
    val contacts = contactsWithoutFCM.toMutableList()
        .apply {
            // contains relies on NotificationContactRequest equality, so when an equal push entry
            // is already present it is not added again.
            if (!this.contains(notificationFCMSMSContact)) {
                add(notificationFCMSMSContact)
            }
        }


    PatchAccountPreferencesRequest.ModifyPreferenceDto(
        id = this@toModifyPreferenceDto.id,
        type = type,
        contactsList = contacts,
        keyValues = if(inputs?.inputName != null && newValue != null) {
            listOf(PatchAccountPreferencesRequest.KeyValue(inputs.inputName, newValue))
        } else {
            null
        }
    )
}

/**
 * isAddingAccountFromSettings changes the flow: account setup opens straight away after the key
 * lookup, and nickname submit finishes the screen instead of going on.
 */
class OnboardingViewModel(
    internal val accountsDataStore: AccountsDataStore,
    private val pushDataStore: PushDataStore,
    private val accountSetupViewModel: AccountSetupViewModel,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val userSettings: UserSettings,
    private val remoteConfig: RemoteConfigService,
    internal val analyticsReporter: AnalyticsReporter,
    private val isAddingAccountFromSettings: Boolean = false

) : BaseViewModel<OnboardingViewModel>() {

    /**
     * This must stay declared above skipNotificationSettingsStart, whose initializer subscribes
     * goToDashboard while the object is still being constructed.
     */
    val navigator = Navigator()

    /**
     * Written by paperFreeOrNextLauncher whenever the first account's eligibility arrives as
     * Right, and read by onPaperFreeAutoEnrollFinished; it stays false until then.
     */
    private var isPrimaryAccountPaperFreeEligible: Boolean = false

    /**
     * DataError is collapsed to UIError.General. A Right holds None when no account matched.
     */
    val setUpAccountOption: Flowable<Either<UIError, Option<Account>>>
        get() = setupAccount.map { accounts ->
            accounts.map { account -> account.toOption() }.mapLeft { UIError.General }
        }

    /**
     * Each access builds a new stream, so every launcher that reads it subscribes to the data
     * store again. Each emission holds one preference or an error.
     */
    private val primaryAccountPreferences: Flowable<Either<DataError, AccountPreference>>
        get() = accountsDataStore.getPrimaryAccountPreferences()
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Looks up the primary or first account key and then loads that account; when the key lookup
     * completes empty, this stream emits nothing.
     */
    private val getPrimaryAccountOrFirst: Flowable<Either<DataError, Account>>
        get() = accountsDataStore.getPrimaryAccountKeyOrFirst().toFlowable()
            .flatMap { keyEither ->
                keyEither.flatMapSingle { key ->
                    accountsDataStore.getAccount(key.accountKey)
                }
                    .map { result -> result }
                    .toFlowable()
            }

    /**
     * The account whose number was saved through saveSetupAccount, or null when none of the loaded
     * accounts has it (as after a setup by SSN/FEIN, which saves no account number).
     */
    private val setupAccount: Flowable<Either<DataError, Account?>>
        get() = accountsDataStore.accounts
            .map { result -> result.map(SetupAccountMatcher(this)) }
            .toFlowable()
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Eligible means the account's current bill format is NORMAL; any other format gives false.
     */
    private val firstAccountPaperFreeEligible: Flowable<Either<DataError, Boolean>>
        get() = getPrimaryAccountOrFirst.map {
            it.map { account -> account.billFormatOption == BillFormatOptions.NORMAL }
        }

    /**
     * Read once at construction and never reassigned here, so later writes to userSettings do not
     * change it.
     */
    private var hasSetupNotifications: Boolean = userSettings.hasSetupNotifications

    /**
     * Starts as none, so subscribers receive a value before any saveSetupAccount call, and each
     * later subscriber gets the latest saved id.
     */
    internal val setupAccountProcessor = BehaviorProcessor.createDefault(none<String>())

    // When the notification settings start is skipped, mark notifications as set up and show the dashboard.
    private val skipNotificationSettingsStart: NavigatorProcessor<Either<UIError, Boolean>> =
        NavigatorProcessor.create<Either<UIError, Boolean>>().apply {
            // Turns the Boolean of a Right into Unit so the stream fits goToDashboard, while a
            // Left passes through. The flag is set for Left and Right alike, and the subscription
            // is kept in disposables.
            map { result -> result.map { } }
                .doOnNext { userSettings.hasSetupNotifications = true }
                .doOnSubscribe { disposables += it }
                .subscribe(
                    navigator.goToDashboard
                )
        }

    /**
     * Starts the config fetch and the account-key lookup; navigation begins only after the keys
     * arrive.
     */
    init {

        // Fetch remote config.
        disposables += remoteConfig
            .fetchConfig(1200L)
            .monitoredBy(loadingSpinnerViewModel)
            .doOnSuccess { }
            .subscribe()

        // Subscribe to accounts and kick off flow
        disposables += accountsDataStore
            .getAccountKeys()
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(
                onSuccess = { accounts ->
                    accounts.fold(
                        {
                            // A Left key result is ignored, so no navigation happens.
                            it
                        },
                        { analyticsAccounts ->
                            trackUserTypeProperty(analyticsAccounts)
                            // No saved account keys means this is a first sign-in.
                            val firstSignInSuccess = analyticsAccounts.isEmpty()
                            analyticsReporter.trackSignInSuccess(firstSignInSuccess)
                            // Coming from settings always opens account setup, whatever the key
                            // count.
                            if (isAddingAccountFromSettings) {
                                onFirstLoginFinished()
                            } else {
                                if (analyticsAccounts.isEmpty()) {
                                    navigator.showFirstLogin.onNext(uiModelUnit)
                                } else {
                                    // remote config storm mode is enabled, and user has already skipped in a previous login
                                    if (remoteConfig.isStormModeEnabled && userSettings.hasSkippedStormModeOnboarding) {
                                        navigator.goToDashboard.onNext(uiModelUnit)
                                    } else if (!hasSetupNotifications) {
                                        // Starts the notification steps with the back button
                                        // hidden, unlike the call from onNicknameSubmit.
                                        onNotificationSettingsStart(false)
                                    } else {
                                        trackPrimaryAccountNotificationProperties()
                                        navigator.goToDashboard.onNext(uiModelUnit)
                                    }
                                }
                            }
                            // Whenever keys exist, this subscribes to the accounts source with no
                            // handlers, whichever branch ran above.
                            if (analyticsAccounts.isNotEmpty()) {
                                accountsDataStore.accounts.subscribeBy()
                            }
                        }
                    )
                }
            )
    }

    /**
     * Configures the shared account-setup view model before emitting showAccountSetup, so the
     * setup screen opens in full-account-number mode with cleared fields.
     */
    fun onFirstLoginFinished() {
        accountSetupViewModel.apply {
            modeType = AccountSetupViewModel.Mode.FULL_ACCOUNT_NUMBER
            showFromAddAccount = isAddingAccountFromSettings
            clearScreenInformation()
        }
        navigator.showAccountSetup.onNext(uiModelUnit)
    }

    fun onSetupInfo(infoText: Either<UIError, TooltipInfo>) {
        navigator.showAccountSetupInfo.onNext(infoText)
    }

    fun onSetupNoLastFour() {
        navigator.showLastFourMissing.onNext(uiModelUnit)
    }

    /**
     * Navigates to the nickname step at once with customerId. The user-type property is refreshed
     * from a separate key lookup in parallel, and a Left is ignored.
     */
    fun onSetupSubmit(customerId: String) {
        analyticsReporter.trackAddAccount()
        disposables += accountsDataStore
            .getAccountKeys()
            .subscribeBy { accountKeys ->
                accountKeys.fold(
                    {},
                    {
                        trackUserTypeProperty(it)
                    }
                )
            }
        navigator.showAccountNickname.onNext(customerId.uiModelSuccess)
    }

    /**
     * setupAccount uses the id saved here to pick the matching account.
     */
    fun saveSetupAccount(accountId: String){
        setupAccountProcessor.onNext(accountId.toOption())
    }

    /**
     * Branches on the hasSetupNotifications value cached at construction. From settings it just
     * finishes; otherwise it goes to the dashboard or starts the notification steps with a back
     * button.
     */
    fun onNicknameSubmit() {
        trackPrimaryAccountProperties()
        trackPrimaryAccountNotificationProperties()
        if (isAddingAccountFromSettings) {
            navigator.finish.onNext(uiModelUnit)
        } else {
            if (hasSetupNotifications) {
                navigator.goToDashboard.onNext(uiModelUnit)
            } else {
                onNotificationSettingsStart(true)
            }
        }
    }

    /**
     * These values mean not chosen. modifyNotificationSetup patches a limit or day count only when
     * it is above 0, and the switches only when true, so a skipped step changes nothing.
     */
    private fun onNotificationSettingsStart(backButtonVisible: Boolean) {
        // Reset the notification choices before the flow starts.
        userSettings.billNotificationLimit = -1
        userSettings.scheduledUsageUpdateDays = -1
        userSettings.generalNotificationsEnabled = false
        userSettings.outageAlertsEnabled = false
        // When the primary account yields no Right preference, the launcher falls back to
        // skipNotificationSettingsStart, which marks notifications set up and goes to the
        // dashboard.
        disposables += notificationSettingLauncher.subscribe { launcher ->
            launcher.onNext(backButtonVisible.uiModelSuccess)
        }
    }

    /**
     * Each step handler asks its launcher for the next screen whose preference type the primary
     * account has, skipping through the chain until one matches or the paper-free launcher is
     * reached.
     */
    fun onNotificationSettingsStartNext() {
        disposables += notificationSettingBillLimitOrNextLauncher.subscribe { launcher ->
            launcher.onNext(uiModelUnit)
        }
    }

    fun onNotificationSettingsBillLimitFinished() {
        disposables += notificationSettingsUsageUpdateOrNextLauncher.subscribe { launcher ->
            launcher.onNext(uiModelUnit)
        }
    }

    /**
     * The screen order is bill limit, usage update, outage alerts, then general, so this handler
     * continues to the general step.
     */
    fun onNotificationSettingsOutageAlertsFinished() {
        disposables += notificationSettingsGeneralOrNextLauncher.subscribe { launcher ->
            launcher.onNext(uiModelUnit)
        }
    }

    /**
     * Continues from usage update to the outage-alerts step.
     */
    fun onNotificationSettingsUsageUpdateFinished() {
        disposables += notificationSettingsOutageUpdateOrNextLauncher.subscribe { launcher ->
            launcher.onNext(uiModelUnit)
        }
    }

    /**
     * Sends the patch only when push is allowed and the stored setting says notifications are set
     * up; in every other case it goes straight to the paper-free launcher.
     */
    fun onNotificationSettingsGeneralFinished() {
        trackPrimaryAccountNotificationProperties()
        // This reads the setting itself, not the cached field. doOnComplete runs after the patch
        // Single succeeds, whether the Either is Left or Right. If the stream errors, it completes
        // instead, so the paper-free step is still launched.
        if (userSettings.pushNotificationsAllowed && userSettings.hasSetupNotifications) {
            // Sync the push token, patch the preferences, then move on to the next step
            disposables += pushDataStore.syncTokenWithContactMethod()
                .flatMap { syncResult ->
                    syncResult.flatMapSingle { syncedTokenContactInfo ->
                        modifyNotificationSetup(syncedTokenContactInfo)
                    }
                }
                .toFlowable()
                .onErrorResumeNext(Flowable.empty())
                .doOnComplete {
                    disposables += paperFreeOrNextLauncher.subscribe { launcher ->
                        launcher.onNext(uiModelUnit)
                    }
                }
                .monitoredBy(loadingSpinnerViewModel)
                .subscribe()
        } else {
            disposables += paperFreeOrNextLauncher.subscribe { launcher ->
                launcher.onNext(uiModelUnit)
            }
        }
    }

    /**
     * Passes the eligibility stored by paperFreeOrNextLauncher, which is false if that launcher
     * never saw a Right result.
     */
    fun onPaperFreeAutoEnrollFinished() {
        navigator.goToDashboardWithPaperFreeEnrollment.onNext(isPrimaryAccountPaperFreeEligible.uiModelSuccess)
    }

    fun onPaperFreeEnrollmentSettingFinished() {
        navigator.goToDashboard.onNext(uiModelUnit)
    }

    /**
     * Picks the start screen when any emitted preference is a Right. Otherwise, including when
     * every emission is a Left or none arrive, it uses the skip processor.
     */
    private val notificationSettingLauncher: Single<NavigatorProcessor<Either<UIError, Boolean>>>
        get() = primaryAccountPreferences
            .filter { it.isRight() }
            .firstElement()
            .map { navigator.showNotificationSettingsStart }
            .switchIfEmpty(Single.just(skipNotificationSettingsStart))

    /**
     * Each launcher is a getter, so it can refer to launchers declared after it, and every access
     * re-reads the preferences; a Left emission never passes exists. Example: preferences holding
     * only SCHEDULED_USAGE_SUMMARY and an outage type make this fall through to the usage-update
     * screen.
     */
    private val notificationSettingBillLimitOrNextLauncher: Single<NavigatorProcessor<Either<UIError, Unit>>>
        get() = primaryAccountPreferences
            .filter { result -> result.exists { it.type == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT } }
            .firstElement()
            .map { navigator.showNotificationSettingsBillLimit }
            .switchIfEmpty(notificationSettingsUsageUpdateOrNextLauncher)

    private val notificationSettingsUsageUpdateOrNextLauncher: Single<NavigatorProcessor<Either<UIError, Unit>>>
        get() = primaryAccountPreferences
            .filter { result -> result.exists { it.type == NotificationType.SCHEDULED_USAGE_SUMMARY } }
            .firstElement()
            .map { navigator.showNotificationSettingsUsageUpdate }
            .switchIfEmpty(notificationSettingsOutageUpdateOrNextLauncher)

    /**
     * Matches any type in the OUTAGES category rather than one type.
     */
    private val notificationSettingsOutageUpdateOrNextLauncher: Single<NavigatorProcessor<Either<UIError, Unit>>>
        get() = primaryAccountPreferences
            .filter { result -> result.exists { UINotificationCategory.OUTAGES.contains(it.type) } }
            .firstElement()
            .map { navigator.showNotificationSettingsOutageUpdate }
            .switchIfEmpty(notificationSettingsGeneralOrNextLauncher)

    /**
     * Falls back to the paper-free launcher, so when no preference matches any step the whole
     * chain ends there.
     */
    private val notificationSettingsGeneralOrNextLauncher: Single<NavigatorProcessor<Either<UIError, Unit>>>
        get() = primaryAccountPreferences
            .filter { result -> result.exists { UINotificationCategory.NEWS_AND_UPDATES.contains(it.type) } }
            .firstElement()
            .map { navigator.showNotificationSettingsGeneral }
            .switchIfEmpty(paperFreeOrNextLauncher)

    /**
     * Reads the first account's eligibility once and stores it in
     * isPrimaryAccountPaperFreeEligible as a side effect, then maps it to a processor. A Left or
     * false goes to the dashboard; an empty stream ends in an error from firstOrError.
     */
    private val paperFreeOrNextLauncher: Single<NavigatorProcessor<Either<UIError, Unit>>>
        get() = firstAccountPaperFreeEligible
            .map {
                it.fold(
                    {},
                    { isEligible ->
                        isPrimaryAccountPaperFreeEligible = isEligible
                    }
                )
                it
            }
            .map {
                when (it) {
                    is Either.Left -> {
                        navigator.goToDashboard
                    }
                    is Either.Right -> {
                        when {
                            it.b == false -> {
                                // not eligible
                                navigator.goToDashboard
                            }
                            // Example: eligible true with isPaperFreeAutoEnrollEnabled true
                            // matches here and shows auto enroll; with it false, the next case
                            // shows the enrollment settings.
                            it.b == true && it.b == remoteConfig.isPaperFreeAutoEnrollEnabled -> {
                                // eligible for auto enroll
                                navigator.showPaperFreeAutoEnroll
                            }
                            it.b == true && it.b != remoteConfig.isPaperFreeAutoEnrollEnabled -> {
                                // eligible for enroll settings
                                navigator.showPaperFreeEnroll
                            }
                            else -> {
                                navigator.showPaperFreeEnroll
                            }
                        }
                    }
                }
            }
            .firstOrError()
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Builds and sends the preferences patch for the primary account from the choices stored in
     * userSettings, with the push contact added to every entry.
     */
    internal fun modifyNotificationSetup(fcmContactInfo: ContactMethod):
        Single<Either<DataError, Unit>> {

        // The choices are read once, when this method is called, not when the returned Single is
        // subscribed.
        val newBillNotificationsLimit = userSettings.billNotificationLimit
        val newScheduledUsageUpdateDays = userSettings.scheduledUsageUpdateDays
        val newGeneralNotificationsEnabled = userSettings.generalNotificationsEnabled
        val newOutageAlertsEnabled = userSettings.outageAlertsEnabled

        // Both lookups resolve the primary key first; an empty key makes the Maybe-to-Single step
        // fail with NoSuchElementException.
        val singleIsGasOnly = accountsDataStore.getPrimaryAccountKeyString()
            .flatMapSingle { customerId ->
                customerId.flatMapSingle { accountsDataStore.getAccount(it) }
            }
            .map { result -> result.map { account -> account.isGasOnly } }

        val singleCurrentPreferences = accountsDataStore.getPrimaryAccountKeyString()
            .flatMapSingle { customerId ->
                customerId.flatMapSingle { accountsDataStore.getAccountPreferences(it) }
            }

        // Keeps only preferences the user turned on, checking the dollar-limit and
        // scheduled-summary rules before the category checks. Example: limit 150, days -1, outages
        // on and general off keeps the threshold preference (sent with "150") and the outage
        // preferences, and drops the rest.
        val singleToPatch: Single<Either<DataError, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>>> =
            Single.zip(
                singleCurrentPreferences,
                singleIsGasOnly,
                Either.combine2 { currentPreferences: List<AccountPreference>, isGasOnly: Boolean ->
                    currentPreferences
                        .filter { preference ->
                            when {
                                preference.type == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT ->
                                    newBillNotificationsLimit > 0
                                preference.type == NotificationType.SCHEDULED_USAGE_SUMMARY ->
                                    !isGasOnly && newScheduledUsageUpdateDays > 0
                                UINotificationCategory.OUTAGES.contains(preference.type) -> newOutageAlertsEnabled
                                UINotificationCategory.NEWS_AND_UPDATES.contains(preference.type) ->
                                    newGeneralNotificationsEnabled
                                else -> false
                            }
                        }
                        .map { preference ->
                            preference.toModifyPreferenceDto(
                                fcmContactInfo,
                                newBillNotificationsLimit,
                                newScheduledUsageUpdateDays
                            )
                        }
                }
            )

        // Report each preference that is about to be patched
        singleToPatch.subscribeBy(
            onError = { },
            onSuccess = { result: Either<DataError, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>> ->
                result.fold(
                    {
                    },
                    {
                        // This subscription is separate from the returned patch, and each
                        // subscription subscribes the zipped sources anew. Amounts come from the
                        // first key-value parsed as an Int, or 0 when absent: the dollar limit
                        // fills the first number, and the due-date, reminder and scheduled-summary
                        // values fill the second.
                        it.forEach { dto ->
                            analyticsReporter.trackOptInEvent(
                                dto.type.getCategoryStringResource(),
                                dto.type,
                                NotificationChannel.PUSH,
                                when (dto.type) {
                                    NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT ->
                                        dto.keyValues?.get(0)?.value?.toInt() ?: 0
                                    else -> 0
                                },
                                when (dto.type) {
                                    NotificationType.BILL_DUE_DATE_APPROACHING ->
                                        dto.keyValues?.get(0)?.value?.toInt() ?: 0
                                    NotificationType.APP_REMINDER ->
                                        dto.keyValues?.get(0)?.value?.toInt() ?: 0
                                    NotificationType.SCHEDULED_USAGE_SUMMARY ->
                                        dto.keyValues?.get(0)?.value?.toInt() ?: 0
                                    else -> 0
                                }
                            )
                        }
                    }
                )
            }
        )

        // Pairs the primary key with the patch list and sends it. An empty key Maybe completes the
        // zip empty, which flatMapSingle turns into a NoSuchElementException error.
        return Maybe.zip(
            accountsDataStore.getPrimaryAccountKeyString(),
            singleToPatch.toMaybe(),
            Either.combine2 { customerId: String, preferences: List<PatchAccountPreferencesRequest.ModifyPreferenceDto> ->
                customerId to preferences
            }
        ).flatMapSingle { result ->
            result.flatMapSingle { (customerId, preferences) ->
                accountsDataStore.patchAccountPreferences(
                    customerId,
                    preferences
                )
            }
        }
    }

    /**
     * Sets "multiple" for more than one key and "single" for exactly one; an empty list sets
     * nothing.
     */
    private fun trackUserTypeProperty(accountKeyResult: List<AccountKey>) {
        if (accountKeyResult.isNotEmpty()) {
            when {
                accountKeyResult.size > 1 -> {
                    analyticsReporter.setUserProperties("multiple")
                }
                else -> {
                    analyticsReporter.setUserProperties("single")
                }
            }
        }
    }

    /**
     * Only the side effects of PrimaryAccountPropertyTracker applied to a Right account matter
     * here. The mapped value is discarded, and a Left is ignored.
     */
    private fun trackPrimaryAccountProperties() {
        disposables += getPrimaryAccountOrFirst
            .map { result -> result.map(PrimaryAccountPropertyTracker(this)) }
            .subscribe()
    }

    /**
     * Each flag is true when at least one preference of that category has a non-empty contacts
     * list; null contacts count as off, and an empty key lookup sets nothing. Example: an outage
     * preference with one contact and a usage preference with none set only the outage flag.
     */
    private fun trackPrimaryAccountNotificationProperties() {
        disposables += accountsDataStore.getPrimaryAccountKeyOrFirst()
            .flatMapSingleElement { key ->
                key.flatMapSingle { customerIdentifier ->
                    accountsDataStore.getAccountPreferences(customerIdentifier.accountKey)
                }
            }
            .doOnSuccess { result ->
                result.fold(
                    {},
                    {
                        analyticsReporter.setUserProperties(
                            outageNotificationsEnabled = it.any { dto ->
                                UINotificationCategory.OUTAGES.contains(dto.type) &&
                                    dto.contacts?.isNotEmpty() ?: false
                            },
                            billingAndPaymentNotificationsEnabled = it.any { dto ->
                                UINotificationCategory.BILLING_AND_PAYMENTS.contains(
                                    dto.type
                                ) &&
                                    dto.contacts?.isNotEmpty() ?: false
                            },
                            thresholdLimitNotificationsEnabled = it.any { dto ->
                                dto.type == NotificationType.USAGE_THRESHOLD_DOLLAR_AMOUNT &&
                                    dto.contacts?.isNotEmpty() ?: false
                            },
                            newsAndUpdatesNotificationsEnabled = it.any { dto ->
                                UINotificationCategory.NEWS_AND_UPDATES.contains(
                                    dto.type
                                ) &&
                                    dto.contacts?.isNotEmpty() ?: false
                            },
                            usageNotificationsEnabled = it.any { dto ->
                                dto.type == NotificationType.SCHEDULED_USAGE_SUMMARY &&
                                    dto.contacts?.isNotEmpty() ?: false
                            }
                        )
                    }
                )
            }.subscribe()
    }

    /**
     * Each processor is one navigation event that this view model pushes into. The payloads carry
     * the customer id for the nickname step, back-button visibility for the notifications start,
     * and paper-free eligibility for the dashboard.
     */
    class Navigator : BaseNavigator<Navigator>() {

        val showFirstLogin: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showAccountSetup: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showAccountSetupInfo: NavigatorProcessor<Either<UIError, TooltipInfo>>
        = NavigatorProcessor.create()

        val showLastFourMissing: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showAccountNickname: NavigatorProcessor<Either<UIError, String>> = NavigatorProcessor.create()

        val showNotificationSettingsStart: NavigatorProcessor<Either<UIError, Boolean>> = NavigatorProcessor.create()

        val showNotificationSettingsBillLimit: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showNotificationSettingsUsageUpdate: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showNotificationSettingsOutageUpdate: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showNotificationSettingsGeneral: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showPaperFreeAutoEnroll: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val showPaperFreeEnroll: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val goToDashboard: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val goToDashboardWithPaperFreeEnrollment: NavigatorProcessor<Either<UIError, Boolean>> = NavigatorProcessor.create()

        val finish: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }
}
