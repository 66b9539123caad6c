/*
 * Backs an account preferences settings screen: it keeps an edited copy of the selected account's
 * nickname and primary flag, compares it with the last saved copy, and writes it through
 * accountsDataStore. Two BehaviorProcessors hold the saved and edited states, and both are seeded
 * from the same zipped emission, so the screen starts unmodified. Saves come from the change
 * tracker's save actions or from the save-warning dialog. After a save, the edited state becomes
 * the saved one and the tracker is told nothing is pending. Back navigation, the primary-account
 * dialog and the card visibility and label streams all go out as events on the Navigator
 * processors or as exposed Flowables.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.toViewModelUnit
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.ServiceChoiceDataStore
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.screens.dashboard.AccountSelectorChangeTrackerViewModel
import com.solretia.weenergies.screens.datastore.isSelectedAccountRestricted
import com.solretia.weenergies.screens.datastore.getPrimaryAccountKey
import com.solretia.weenergies.screens.datastore.getPrimaryAccountKeyOrFirst
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountKey
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.transformSuccess
import com.solretia.weenergies.utils.withoutComplete
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class AccountPreferencesViewModel(
    internal val accountsDataStore: AccountsDataStore,
    internal val serviceChoiceDataStore: ServiceChoiceDataStore,
    private val paymentOptionsDataStore: PaymentOptionsDataStore,
    private val accountSelectorChangeTrackerViewModel: AccountSelectorChangeTrackerViewModel,
    private val analyticsReporter: AnalyticsReporter,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<AccountPreferencesViewModel>() {

    companion object {
        /**
         * registerCurrentScreen stores one of these tags, and only TAG_NICKNAME changes how
         * onActivityFinished handles going back.
         */
        const val TAG_BASE = "base"
        const val TAG_NICKNAME = "nickname"
    }

    /**
     * Each processor is a one-way event to the view, and every payload is an Either so that a
     * UIError can be sent in place of the event, as saveOnConfirm does with goBack.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showSaveWarning: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val nicknameBackPressed: NavigatorProcessor<Either<UIError, Unit>> =
            NavigatorProcessor.create()
        val showNicknameScreen: NavigatorProcessor<Either<UIError, Unit>> =
            NavigatorProcessor.create()
        val goBack: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        /**
         * Carries the text for the confirmation dialog built in onPrimaryAccountCheckChanged,
         * naming the current primary account or, if there is none, this account.
         */
        val showPrimaryAccountDialog: NavigatorProcessor<Either<UIError, StringResource>> =
            NavigatorProcessor.create()
        val showPaperFreeScreen: NavigatorProcessor<Either<UIError, Unit>> =
            NavigatorProcessor.create()
        val showBudgetBillingScreen: NavigatorProcessor<Either<UIError, Unit>> =
            NavigatorProcessor.create()
        val showAutomaticPaymentScreen: NavigatorProcessor<Either<UIError, Unit>> =
            NavigatorProcessor.create()
        val showServiceChoice: NavigatorProcessor<Either<UIError, Unit>> =
            NavigatorProcessor.create()
    }

    val navigator = Navigator()

    private val selectedAccountKey = accountsDataStore.selectedAccountKey(loadingSpinnerViewModel)
    private val selectedAccount = accountsDataStore.selectedAccount(loadingSpinnerViewModel)

    /**
     * The Single becomes a Flowable that emits once, and combineLatest keeps that value, so each
     * later selected key is compared against the same primary-or-first key.
     */
    private val primaryAccountKeyOrFirst: Flowable<Either<DataError, AccountKey>> =
        accountsDataStore.getPrimaryAccountKeyOrFirst().toFlowable()

    /**
     * True when the selected key equals the primary-or-first key; for example, if the primary key
     * is A and the user selects A, this emits true, which feeds AccountPreferencesState.isFirst.
     */
    private val isSelectedAccountKeyFirst: Flowable<Either<DataError, Boolean>> =
        Flowable.combineLatest(
            selectedAccountKey,
            primaryAccountKeyOrFirst,
            Either.combine2 { selectedAccountKey: AccountKey, firstAccountKey: AccountKey -> selectedAccountKey == firstAccountKey })

    /**
     * Holds the last persisted preferences; because a BehaviorProcessor replays its latest value,
     * `.value` can be read synchronously by the methods below.
     */
    private val savedAccountPreferencesProcessor:
            BehaviorProcessor<Either<DataError, AccountPreferencesState>> =
        BehaviorProcessor.create()

    /**
     * Holds the preferences as currently edited; the accountPreferenceState property and the state
     * stream both read from it.
     */
    private val accountPreferenceStateProcessor:
            BehaviorProcessor<Either<DataError, AccountPreferencesState>> =
        BehaviorProcessor.create()

    private var currentScreen = TAG_BASE

    init {

        // When user chooses a different account then refresh the view
        disposables += selectedAccount.subscribe {
            refresh()
        }

        // combine all the account preferences at intialization.
        disposables += Flowable.zip(
            selectedAccountKey,
            selectedAccount,
            isSelectedAccountKeyFirst,
            Either.combine3(::getAccountPrefState)
        ).subscribe {
            savedAccountPreferencesProcessor.onNext(it)
            accountPreferenceStateProcessor.onNext(it)
        }

        // Save account preferences
        disposables += accountSelectorChangeTrackerViewModel.observeSaveActions.flatMapSingle {
            save()
        }.subscribe()
    }

    /**
     * The getter throws if nothing has been emitted yet (`!!`) or if the latest value is an error,
     * so callers check for Either.Right before reading it. The setter wraps the new value as a
     * success.
     */
    internal var accountPreferenceState: AccountPreferencesState
        get() = when (val current = accountPreferenceStateProcessor.value!!) {
            is Either.Right -> current.b
            is Either.Left -> error("Tried to read uninitialized accountPreferenceState")
        }
        set(value) {
            accountPreferenceStateProcessor.onNext(value.getDataModelSuccess())
        }

    // Emits true while the edited preferences differ from the saved ones
    private val isModified: Flowable<Either<DataError, Boolean>>
        get() = Flowable.combineLatest(
            savedAccountPreferencesProcessor,
            accountPreferenceStateProcessor,
            Either.combine2 { savedPreferences: AccountPreferencesState, currentPreferences: AccountPreferencesState ->
                savedPreferences != currentPreferences
            }
        )

    private fun isOnNicknameScreen() = currentScreen == TAG_NICKNAME

    /**
     * distinctUntilChanged keeps an equal state set through the setter from re-emitting, and any
     * data error reaches the view as UIError.General.
     */
    val state: Flowable<Either<UIError, AccountPreferencesState>> =
        accountPreferenceStateProcessor.distinctUntilChanged()
            .map { it.mapLeft { UIError.General } }

    /**
     * A missing nickname becomes an empty string, so the nickname field is never null and compares
     * equal to an explicitly empty one.
     */
    internal fun getAccountPrefState(accountKey: AccountKey, account: Account, isFirst: Boolean) =
        AccountPreferencesState(
            address = account.displayAddress,
            nickname = accountKey.nickname ?: "",
            isPrimary = accountKey.isPrimary,
            isFirst = isFirst,
            id = accountKey.accountKey
        )

    /**
     * Does nothing until an edited state exists. Otherwise it updates the flag and pushes the
     * fresh modified result to the tracker, so the tracker learns whether there are unsaved edits.
     */
    fun setPrimary(isPrimary: Boolean) {
        val currentState = accountPreferenceStateProcessor.value
        if (currentState is Either.Right) {
            accountPreferenceState = accountPreferenceState.copy(
                isPrimary = isPrimary
            )
            disposables += isModified.firstElement()
                .subscribeBy(
                    onSuccess = {
                        accountSelectorChangeTrackerViewModel.hasStateChanged.onNext(it)
                    }
                )
        }
    }

    fun onServiceChoiceClick() {
        navigator.showServiceChoice.onNext(uiModelUnit)
        analyticsReporter.trackServiceChoiceFromSettingsClick()
    }

    /**
     * Reads the first emission of the selected account and writes the edited nickname and
     * isPrimary for its id. On success the edited state becomes the saved state, so isModified
     * turns false. On failure the error is pushed into both the saved processor and the tracker
     * instead.
     */
    fun save(): Single<Either<DataError, Unit>> =
        accountsDataStore.selectedAccount().firstOrError().flatMap { result ->
            result.flatMapSingle { account ->
                accountsDataStore.setNicknameAndPrimary(account.id, accountPreferenceState.nickname, accountPreferenceState.isPrimary)
            }
        }
            .doOnSuccess { result ->
                if (result is Either.Right) {
                    trackAnalyticsEvents()
                }
                savedAccountPreferencesProcessor.onNext(result.map { accountPreferenceState })
                accountSelectorChangeTrackerViewModel.hasStateChanged.onNext(result.map { false })
            }
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * A null tag falls back to TAG_BASE.
     */
    fun registerCurrentScreen(tag: String?) {
        currentScreen = tag ?: TAG_BASE
    }

    /**
     * Checks run in order: an error just goes back, the nickname screen takes its own back event
     * before any modification check, unsaved edits raise the save warning, and otherwise the
     * tracker is cleared and the screen closes.
     */
    fun onActivityFinished() {
        disposables += isModified.firstElement().subscribeBy(
            onSuccess = { result ->
                when (result) {
                    is Either.Left -> navigator.goBack.onNext(uiModelUnit)
                    is Either.Right -> when {
                        isOnNicknameScreen() -> navigator.nicknameBackPressed.onNext(
                            uiModelUnit
                        )
                        result.b -> navigator.showSaveWarning.onNext(uiModelUnit)
                        else -> {
                            accountSelectorChangeTrackerViewModel.hasStateChanged.onNext(
                                false.getDataModelSuccess()
                            )
                            navigator.goBack.onNext(uiModelUnit)
                        }
                    }
                }
            }
        )
    }

    /**
     * Takes the user's answer to the save warning raised in onActivityFinished.
     */
    fun handleConfirmResult(didConfirm: Boolean) {
        when (didConfirm) {
            true -> saveOnConfirm()
            false -> discardOnConfirm()
        }
    }

    /**
     * Clears the changed flag and leaves without writing, while the edited processor keeps its
     * unsaved value.
     */
    private fun discardOnConfirm() {
        accountSelectorChangeTrackerViewModel.hasStateChanged.onNext(false.getDataModelSuccess())
        navigator.goBack.onNext(uiModelUnit)
    }

    /**
     * goBack is only sent once the save has completed, whether it succeeded or failed.
     */
    fun saveOnConfirm() {
        disposables += save().subscribeBy(
            onSuccess = { result ->
                // A failed save goes out as an error, so the screen reports it and stays open.
                navigator.goBack.onNext(result.toViewModelUnit())
            }
        )
    }

    fun showNicknameScreen() {
        navigator.showNicknameScreen.onNext(uiModelUnit)
    }

    /**
     * Unchecking applies at once. Checking first builds a dialog message naming the current
     * primary account, then applies directly or asks for confirmation, depending on the saved
     * state.
     */
    fun onPrimaryAccountCheckChanged(isChecked: Boolean) {
        when {
            isChecked -> {
                val currentState = accountPreferenceStateProcessor.value
                if (currentState is Either.Right) {
                    accountsDataStore.getPrimaryAccountKey().monitoredBy(
                        loadingSpinnerViewModel
                    )
                        .doOnSubscribe {
                            // Adds the subscription to disposables so it ends with the view model.
                            disposables += it
                        }
                        .map { data ->
                            data.map { primaryAccountKey ->
                                StringResource(
                                    R.string.account_preferences_switch_primary_account_message,
                                    primaryAccountKey.nickname ?: ""
                                )
                            }
                        }
                        .switchIfEmpty(
                            Single.just(
                                StringResource(
                                    R.string.account_preferences_switch_primary_account_message_no_primary_account,
                                    accountPreferenceState.nickname
                                ).getDataModelSuccess()
                            )
                        )
                        .map {
                            // Any lookup error reaches the dialog as UIError.General.
                            it.mapLeft { UIError.General }
                        }
                        .withoutComplete()
                        .subscribe { dialogMessage ->
                            val saved = savedAccountPreferencesProcessor.value
                            // Without a successful saved state, no change or dialog happens at
                            // all. If the user unchecks and then rechecks an account that was
                            // saved as primary, the target equals the saved state and is applied
                            // without a dialog.
                            if (saved is Either.Right) {
                                // Only ask for confirmation when the change differs from the saved state
                                when (saved.b ==
                                        accountPreferenceState.copy(
                                            isPrimary = isChecked
                                        )) {
                                    true -> setPrimary(isChecked)
                                    else -> navigator.showPrimaryAccountDialog.onNext(dialogMessage)
                                }
                            }
                        }
                }
            }
            else -> setPrimary(isChecked)
        }
    }

    fun onPaperFreeBillingClick() {
        navigator.showPaperFreeScreen.onNext(uiModelUnit)
    }

    fun onBudgetBillingClick() {
        navigator.showBudgetBillingScreen.onNext(uiModelUnit)
        analyticsReporter.trackBudgetBillingFromSettingsClick()
    }

    fun onAutomaticPaymentClick() {
        navigator.showAutomaticPaymentScreen.onNext(uiModelUnit)
        analyticsReporter.trackAutopayFromSettingsClick()
    }

    /**
     * Sets user properties only when the edited state is primary or first. A zip code that is not
     * numeric becomes null via toIntOrNull.
     */
    private fun trackAnalyticsEvents() {
        selectedAccount.firstOrError().subscribeBy(
            onSuccess = {
                if (it is Either.Right) {
                    val account = it.b
                    if (accountPreferenceState.isPrimary || accountPreferenceState.isFirst) {
                        analyticsReporter.setUserProperties(
                            accountType = account.contractTypeCode,
                            zipCode = account.zipCode?.toIntOrNull()
                        )
                    }
                }
            }
        )
    }

    /**
     * Counts the attached account keys through AccountCountMapper, and onlyOneAccountAttached is
     * true only for a count of exactly 1.
     */
    private val accountCount: Single<Either<DataError, Int>>
        get() = accountsDataStore.getAccountKeys().transformSuccess { it.map(AccountCountMapper) }

    val onlyOneAccountAttached: Single<Either<UIError, Boolean>>
        get() = accountCount.map { result ->
            result.map { count -> count == 1 }
                .mapLeft { UIError.General }
        }

    /**
     * A getter, so paperFreeVisibility and paperFreeEnrollmentLabel each register their own
     * addSingle source and derive different values from it through their mappers.
     */
    private val paperFreeEnabled: Flowable<Either<DataError, Boolean?>>
        get() = refresher.addSingle {
            accountsDataStore.selectedAccount(loadingSpinnerViewModel).firstOrError()
                .map(PaperFreeEnabledMapper)
        }

    val paperFreeVisibility: Flowable<Either<UIError, Boolean>>
        get() = paperFreeEnabled.map(PaperFreeVisibilityMapper)

    val paperFreeEnrollmentLabel: Flowable<Either<UIError, Int>>
        get() = paperFreeEnabled.map(PaperFreeEnrollmentLabelMapper)

    /**
     * Feature-flag result from paymentOptionsDataStore, with errors turned into UIError.General.
     */
    val budgetBillingVisibility: Flowable<Either<UIError, Boolean>>
        get() = refresher.addSingle { paymentOptionsDataStore.isBudgetBillingFeatureEnabled() }
            .map { it.mapLeft { UIError.General } }

    /**
     * Unlike the getters around it, this is built once when the view model is constructed, from
     * the first emission of selectedAccount.
     */
    val budgetBillingEnrollmentLabel: Flowable<Either<UIError, Int>> =
        refresher.addSingle {
            selectedAccount.firstOrError().map(BudgetBillingEnrollmentLabelMapper)
        }

    val autopayVisibility: Flowable<Either<UIError, Boolean>>
        get() = refresher.addSingle { paymentOptionsDataStore.isAutopayFeatureEnabled() }
            .map { it.mapLeft { UIError.General } }

    /**
     * Built once, like budgetBillingEnrollmentLabel, and derived from the first selected account
     * emission through AutopayEnrollmentLabelMapper.
     */
    val autopayEnrollmentLabel: Flowable<Either<UIError, Int>> =
        refresher.addSingle {
            selectedAccount.firstOrError().map(AutopayEnrollmentLabelMapper)
        }

    /**
     * The card is candidate-visible only when the account is not restricted, is compatible and has
     * the feature enabled; for example, a restricted account gives false whatever the other two
     * are. switchMapSingle then passes that Boolean through CardVisibilityFlow, dropping a pending
     * result when a newer combination arrives.
     */
    private val serviceChoiceCardVisible: Flowable<Either<DataError, Boolean>>
        get() = Flowable.combineLatest(
            accountsDataStore.isSelectedAccountRestricted(),
            serviceChoiceDataStore.isServiceChoiceCompatible().toFlowable(),
            refresher.addSingle { serviceChoiceDataStore.isServiceChoiceFeatureEnabled() },
            Either.combine3 { isRestricted: Boolean, isCompatible: Boolean, isFeatureEnabled: Boolean ->
                !isRestricted && isCompatible && isFeatureEnabled
            }
        ).switchMapSingle { accountIsRestrictedResult ->
            accountIsRestrictedResult.flatMapSingle { isVisible ->
                CardVisibilityFlow(this)(isVisible)
            }
        }

    val serviceChoiceVisibility: Flowable<Either<UIError, Boolean>>
        get() = serviceChoiceCardVisible.map { it.mapLeft { UIError.General } }

    /**
     * Reuses the same combined visibility result but passes it through EnrollmentLabelFlow, and
     * each access of this getter builds its own chain.
     */
    val serviceChoiceEnrollmentLabel: Flowable<Either<UIError, Int>>
        get() = serviceChoiceCardVisible.switchMapSingle { accountIsRestrictedResult ->
            accountIsRestrictedResult.flatMapSingle(onSuccess = EnrollmentLabelFlow(this))
        }.map { it.mapLeft { UIError.General } }
}
