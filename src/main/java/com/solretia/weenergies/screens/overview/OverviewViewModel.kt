/*
 * Builds the state of the account overview screen as RxJava streams of Either values, and sends
 * navigation and dialog events through the nested Navigator. Most screen streams begin at one
 * deferred selected-account stream and pass through mapper objects into UI models. Streams exposed
 * as getters build a new chain on every access, while those given an initializer are built once,
 * in declaration order, when the object is constructed. The init block watches the selected
 * account and the set of accounts already shown the pay-arrangement dialog, and opens at most one
 * dialog per emission. Its subscriptions are held in the inherited disposables.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.submitResult
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.ContextualCardDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContextualCardState
import com.solretia.weenergies.datastore.OutageDataStore
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.datastore.ServiceChoiceDataStore
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapFlowable
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.BillFormatOptions
import com.solretia.weenergies.screens.billdetails.BaseBillDetailWithTransactionsViewModel
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.datastore.dollarLimit
import com.solretia.weenergies.screens.datastore.getPrimaryAccount
import com.solretia.weenergies.screens.datastore.getPrimaryAccountKeyOrFirst
import com.solretia.weenergies.screens.datastore.getSelectedAccountId
import com.solretia.weenergies.screens.datastore.isSelectedAccountRestricted
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountPreferences
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.uimodels.BillPaymentActionState
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.PhotographyProvider
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.numericFormatFullYear
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Exposes overview screen streams and actions; its Navigator is passed in, so whoever builds the
 * view model can subscribe to its events.
 */
class OverviewViewModel(
    private val contextualCardDataStore: ContextualCardDataStore,
    internal val outagesDataStore: OutageDataStore,
    pushDataStore: PushDataStore,
    internal val serviceChoiceDataStore: ServiceChoiceDataStore,
    internal val userSettings: UserSettings,
    internal val billsDataStoreWithSelection: BillsDataStoreWithSelection,
    remoteConfigService: RemoteConfigService,
    transactionDataStore: TransactionDataStore,
    dateProvider: DateProvider,
    private val photographyProvider: PhotographyProvider,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter,
    var showCongratsPaperFreeCard: Boolean,
    val navigator: Navigator,
    payArrangementDataStore: PaymentArrangementDataStore
) : BaseBillDetailWithTransactionsViewModel<OverviewViewModel>(
    billsDataStoreWithSelection, payArrangementDataStore, transactionDataStore, dateProvider
) {

    /**
     * Overview contextual cards for selected account
     *
     * Note - this is dependent on this class's [refresher] being used as the refresher for the
     *        [ContextualCardViewModel]
     */
    val contextualCardViewModel: ContextualCardViewModel by lazy {
        // Built on first access only and handed this view model's refresher, so both share that
        // refresher.
        ContextualCardViewModel(refresher, contextualCardDataStore, billsDataStoreWithSelection.accountDataStore, analyticsReporter)
    }

    /**
     * A getter, so each access builds a new refresher-backed chain. The zip needs one card state
     * and the first preferences list; if either Maybe finishes empty, the hidden card is emitted
     * as a success instead.
     */
    private val contextualCardUi: Flowable<Either<DataError, UIContextualCard>>
        get() = refresher.addSingle {
            Maybe.zip(
                contextualCardDataStore.contextualCardState,
                billSelectorDataStore.accountDataStore.selectedAccountPreferences().firstElement(),
                Either.combine2<DataError, ContextualCardState, List<AccountPreference>, UIContextualCard>(ContextualCardUiResultMapper)
            ).switchIfEmpty(
                Single.just(
                    UIHiddenContextualCard.dataModelSuccess
                )
            )
        }

    /**
     * Follows every preferences emission for the selected account, not only the first as the
     * contextual card chain does.
     */
    private val isSmartMeter: Flowable<Either<DataError, Boolean>>
        get() = billSelectorDataStore.accountDataStore.selectedAccountPreferences().map(SmartMeterResultMapper)

    /**
     * switchMap drops the inner stream of the previous account, so when the account changes only
     * the new account's flag is emitted.
     */
    private val hasSeenServiceChoice: Flowable<Either<DataError, Boolean>>
        get() = accountSelection.switchMap { it.flatMapFlowable { account -> HasSeenServiceChoiceFlowable(this)(account) } }
    /**
     * combineLatest emits only after the restriction, compatibility and feature-flag sources have
     * each emitted once, then on every change. switchMapSingle abandons a pending account switch
     * when a newer combination arrives.
     */
    private val canShowServiceChoice: Flowable<Either<DataError, Boolean>> get() = Flowable.combineLatest(
        billsDataStoreWithSelection.accountDataStore.isSelectedAccountRestricted(),
        serviceChoiceDataStore.isServiceChoiceCompatible().toFlowable(),
        refresher.addSingle { serviceChoiceDataStore.isServiceChoiceFeatureEnabled() },
        Either.combine3(ServiceChoiceVisibilityCombiner)
    ).switchMapSingle { it.flatMapSingle { onlyCompatibleAccount -> ServiceChoiceAccountSwitch(this)(onlyCompatibleAccount) }
    }.monitoredBy(loadingSpinnerViewModel)

    /**
     * defer postpones the selectedAccount call until subscription, and each subscriber gets its
     * own call. It must be declared before overviewHeader and the other eager properties below,
     * because initializers run in order and would otherwise read it as null.
     */
    private val accountSelection: Flowable<Either<DataError, Account>> = Flowable.defer {
        billsDataStoreWithSelection.accountDataStore.selectedAccount(loadingSpinnerViewModel)
    }

    /**
     * Initialized once at construction; the spinner is tied to the account load before mapping.
     */
    val overviewHeader: Flowable<Either<UIError, OverviewHeader>> = accountSelection
            .monitoredBy(loadingSpinnerViewModel)
            .map(OverviewHeaderResultMapper)

    /**
     * Uses the same account source and spinner as the header, but its own subscription.
     */
    val overviewEmptyViewVisible: Flowable<Either<UIError, Boolean>> = accountSelection
        .monitoredBy(loadingSpinnerViewModel)
        .map(EmptyViewVisibleMapper)

    /**
     * No spinner here, unlike the header and empty-view streams.
     */
    val billingStatementVisibility: Flowable<Either<UIError, Boolean>>
        get() = accountSelection.map(BillingStatementVisibilityMapper)

    /**
     * The Triple's three flags come from ContextualCardsLogicMapper; each access builds a new
     * chain.
     */
    val contextualCardsLogic: Flowable<Either<UIError, Triple<Boolean, Boolean, Boolean>>>
        get() = accountSelection
            .monitoredBy(loadingSpinnerViewModel)
            .map(ContextualCardsLogicMapper)

    /**
     * Represents whether the entire account status container is visible
     */
    val accountStatusVisibility: Flowable<Either<UIError, Boolean>> get() = accountSelection
        .flatMap { it.flatMapFlowable { account -> AccountStatusVisibilityMapper(this)(account) } }
        .map(AccountStatusUiMapper)

    /**
     * Represents whether the budget billing card is visible
     */
    val budgetBillingCardState: Flowable<Either<UIError, Boolean>> = Flowable.combineLatest(
                selectedAccount.switchMap { it.flatMapFlowable { account -> BudgetBillingCardAccountMapper(this)(account) } },
                billsDataStoreWithSelection.accountDataStore.isSelectedAccountRestricted(),
                Either.combine2(BudgetBillingCardVisibility)
            ).map(BudgetBillingCardUiMapper)

    /**
     * The flag is read inside the combiner, so a later change to showCongratsPaperFreeCard takes
     * effect only when the selected id or primary key emits again. distinctUntilChanged then drops
     * repeated equal results, for example two true values in a row when the user reselects the
     * same primary account.
     */
    val congratsPaperFreeCardVisible: Flowable<Either<UIError, Boolean>> = Flowable.combineLatest(
            billsDataStoreWithSelection.accountDataStore.selectedAccountId,
            billsDataStoreWithSelection.accountDataStore.getPrimaryAccountKeyOrFirst().toFlowable(),
            Either.combine2 { selectedAccId: String, primaryOrFirstAccKey: AccountKey ->
                selectedAccId == primaryOrFirstAccKey.accountKey && showCongratsPaperFreeCard
            }
        ).distinctUntilChanged().map(CongratsPaperFreeUiMapper)

    /**
     * startWith puts a loading card out at once, because combineLatest stays silent until the
     * card, account and smart-meter sources have all emitted.
     */
    val contextualCardState: Flowable<Either<UIError, UIContextualCard>>
        get() = Flowable.combineLatest(
            contextualCardUi,
            selectedAccount,
            isSmartMeter,
            Either.combine3(ContextualCardStateCombiner)
        )
            .startWith(UILoadingContextualCard.dataModelSuccess)
            .map(ContextualCardStateUiMapper)

    /**
     * Switches to the new account's outage stream on each selection, so the previous account's
     * outages stop arriving.
     */
    val outageCardVisible: Flowable<Either<UIError, Boolean>> = selectedAccount.switchMap { it.flatMapFlowable { account -> OutageFlowable(this)(account) } }.map(OutageVisibleMapper)

    /**
     * Shown only from a combination of the account's payment-options data and the account's
     * restriction flag.
     */
    val paymentOptionsCardVisible: Flowable<Either<UIError, Boolean>> = Flowable.combineLatest(
            selectedAccount.switchMap { it.flatMapFlowable { account -> PaymentOptionsRefreshMapper(this)(account) } },
            billsDataStoreWithSelection.accountDataStore.isSelectedAccountRestricted(),
            Either.combine2(PaymentOptionsCardVisibility)
        ).map(PaymentOptionsCardVisibleUiMapper)

    /**
     * LOADING is emitted first so the bill area has a state before the dollar-limit data arrives.
     */
    val billDetailState: Flowable<Either<UIError, BillDetailState>> = billsDataStoreWithSelection.dollarLimit(pushDataStore)
            .map(BillDetailStateMapper)
            .startWith(
                BillDetailState.LOADING.uiModelSuccess
            )

    val serviceChoiceVisible: Flowable<Either<UIError, Boolean>> get() = canShowServiceChoice.map(ServiceChoiceVisibleMapper)

    /**
     * The resource id is resolved when the getter is accessed, and one value is emitted.
     */
    val backgroundImageResId: Flowable<Either<UIError, Int>> get() = Flowable.just(
        photographyProvider.getPhotographyResource(photographyProvider.overviewPhotography).uiModelSuccess
    )

    /**
     * Maps to an Either before the spinner is attached, then maps again to the UI model.
     */
    val paymentActionState: Flowable<Either<UIError, BillPaymentActionState>>
        get() = accountSelection
            .map(PaymentActionStateEitherMapper)
            .monitoredBy(loadingSpinnerViewModel)
            .map(PaymentActionStateUiMapper)

    val showServiceChoiceNewLabel: Flowable<Either<UIError, Boolean>> get() = hasSeenServiceChoice.map(ServiceChoiceNewLabelMapper)

    // Ids of the accounts for which the past due dialog has already been shown
    val accountsThatAccessedPayArrangementDialog: BehaviorProcessor<Either<DataError, MutableSet<String>>> =
        BehaviorProcessor.createDefault(mutableSetOf<String>().dataModelSuccess)

    /**
     * The title with amount and date is used only when both are non-null. For example, amount
     * 120.5 with a null date falls back to the no-MPO title.
     */
    private fun showUIScheduledForDisconnectionDialog(mpoAmount: Double?, mpoDueDate: String?){
        val uiDialog = UIDisconnectionDialog(
            title = mpoAmount?.let {amt ->
                mpoDueDate?.let { date -> StringResource(resId = R.string.error_billing_my_bill_pending_disconnection_nonpayment_title, amt, date) }
            } ?: StringResource(resId = R.string.error_billing_my_bill_pending_disconnection_nonpayment_title_no_mpo),
            message = StringResource(resId = R.string.error_billing_my_bill_pending_disconnection_nonpayment_message),
            negativeActionText = StringResource(resId = R.string.dismiss),
            positiveActionText = StringResource(resId = R.string.bill_details_make_payment)
        )
        navigator.showScheduledForDisconnectionDialog.onNext(uiDialog.uiModelSuccess)
    }

    /**
     * An error is tracked on every call, before the dialog is built.
     */
    private fun showUIDisconnectedDialog(reconnectAmt: Double) {
        analyticsReporter.trackError("service_disconnected")
        val uiDialog = UIDisconnectionDialog(
            title = StringResource(resId = R.string.error_billing_disconnected_nonpayment_title),
            message = when {
                // Only a positive amount gets the amount-bearing message; 0.0, which is also what
                // a null reconnect amount becomes, uses the no-MPO message with the support
                // number.
                reconnectAmt > 0 -> StringResource(
                    resId = R.string.error_billing_my_bill_disconnected_nonpayment_message,
                    reconnectAmt,
                    StringResource(resId = R.string.disconnected_support_phone_number)
                )
                else -> StringResource(
                    resId = R.string.bill_details_status_account_disconnected_nonpayment_no_mpo,
                    StringResource(resId = WecPhoneNumber.DISCONNECTION_SUPPORT.number)
                )
            },
            negativeActionText = StringResource(resId = R.string.dismiss),
            positiveActionText = StringResource(resId = R.string.bill_details_make_payment),
            phoneNumber = WecPhoneNumber.DISCONNECTION_SUPPORT
        )
        navigator.showDisconnectedDialog.onNext(uiDialog.uiModelSuccess)

    }

    override fun onLaunchBillHistoryScreen(parameters: Either<UIError, BillHistoryActivity.Parameters>) {}

    /**
     * Each instance has its own processors, so views subscribe to the navigator of their own view
     * model.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val launchPaymentScreen = NavigatorProcessor.create<Either<UIError, String>>()
        val launchViewBillPdfScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchNotificationSettings = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchAccountSettings = NavigatorProcessor.create<Either<UIError, Unit>>()
        val dismissCongratsCard = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchCallForSupportDialog = NavigatorProcessor.create<Either<UIError, WecPhoneNumber>>()
        val resetScrollPosition = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showDisconnectedDialog = NavigatorProcessor.create<Either<UIError, UIDisconnectionDialog>>()
        val showScheduledForDisconnectionDialog = NavigatorProcessor.create<Either<UIError, UIDisconnectionDialog>>()
        val showPastDueDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchServiceChoiceScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
    }

    fun onBillingStatementClick() {
        navigator.launchViewBillPdfScreen.onNext(uiModelUnit)
    }

    fun onCtaClicked() {
        analyticsReporter.trackMakePaymentTapped()
        // firstElement reads the current account once and completes, so later account changes do
        // not open the payment screen again.
        disposables += accountSelection.firstElement()
            .map(CtaAccountIdResultMapper)
            .subscribe { navigator.launchPaymentScreen.submitResult(it) }
    }

    /**
     * Resets the cached outages.
     */
    fun clearOutagesCache() {
        // Only the outage data store's cache is cleared; no stream here is re-triggered.
        outagesDataStore.outagesCache.clear()
    }

    /**
     * Launches payment screen on account having the selected account id
     */
    fun disconnectionDialogAction(launchMakePaymentScreen: Boolean) {
        // With false the call does nothing; with true it reads the selected id once and submits it
        // to the payment screen.
        if (launchMakePaymentScreen) {
            disposables += billSelectorDataStore.getSelectedAccountId()
                .firstElement()
                .subscribe { navigator.launchPaymentScreen.submitResult(it) }
        }
    }

    fun onDisconnectionSupportNumberClicked() {
        navigator.launchCallForSupportDialog.onNext(WecPhoneNumber.DISCONNECTION_SUPPORT.uiModelSuccess)
    }

    init {
        // Sets the screen name on the shared spinner view model before any stream subscribes.
        loadingSpinnerViewModel.screenNameResId = R.string.bottom_nav_overview

        // Runs on each emission from either source; the scroll position is reset every time, even
        // when no dialog is shown.
        disposables +=
        Flowable.combineLatest(
            accountsThatAccessedPayArrangementDialog,
            billSelectorDataStore.accountDataStore.selectedAccount(),
            Either.combine2 { accountsThatAccessedPA: MutableSet<String>, selectedAccount: Account ->
                navigator.resetScrollPosition.onNext(uiModelUnit)
                // Only the first true branch runs, so a disconnected account never reaches the
                // arrears check.
                val service = remoteConfigService
                when {
                    selectedAccount.isDisconnected -> {
                        // A missing reconnect amount becomes 0.0, which selects the no-amount
                        // message.
                        val reconnectAmt = selectedAccount.reconnectAmount ?: 0.0
                        showUIDisconnectedDialog(reconnectAmt)
                    }
                    // Accounts already on a payment arrangement get no dialog, even when pending
                    // disconnection or past due.
                    selectedAccount.isOnPaymentArrangement -> {}
                    // Both pending disconnection and an MPO alone lead to the
                    // scheduled-disconnection dialog; the due date is formatted only when present.
                    selectedAccount.isPendingDisconnection || selectedAccount.hasMpo -> {
                        val mpoAmt = selectedAccount.mpoAmount
                        val mpoDueDate = selectedAccount.mpoDueDate?.numericFormatFullYear()
                        showUIScheduledForDisconnectionDialog(mpoAmount = mpoAmt, mpoDueDate = mpoDueDate)
                    }
                    // Needs arrears, the remote pay-arrangement flag and an account not seen yet.
                    // Re-emitting the set runs this lambda again with the same account, the
                    // contains check now fails, and the dialog is not shown twice.
                    selectedAccount.arrearsThresholdMet && service.isPayArrangementsEnabled  &&
                            !accountsThatAccessedPA.contains(selectedAccount.id) -> {
                        // The id is recorded before onNext, so the re-run caused by the emission
                        // below already sees it.
                        accountsThatAccessedPA.add(selectedAccount.id)
                        accountsThatAccessedPayArrangementDialog.onNext(accountsThatAccessedPA.dataModelSuccess)
                        navigator.showPastDueDialog.onNext(uiModelUnit)
                    }
                }
            }
        ).subscribe()

        // Sets the paper-free user property only for an account whose isPrimary is true; a null
        // bill format counts as ineligible.
        disposables += billSelectorDataStore.accountDataStore.getPrimaryAccount()
            .subscribeBy { result ->
                when (result) {
                    is Either.Right -> {
                        val account = result.b

                        if (account.isPrimary) {
                            val status = when (account.billFormatOption) {
                                BillFormatOptions.NORMAL ->
                                    AnalyticsConstants.PaperFreeStatus.PAPER_FREE_ELIGIBLE

                                BillFormatOptions.PAPERFREE ->
                                    AnalyticsConstants.PaperFreeStatus.PAPER_FREE_USER

                                BillFormatOptions.EBILL,
                                BillFormatOptions.LARGEPRINT,
                                BillFormatOptions.BRAILLE,
                                null -> AnalyticsConstants.PaperFreeStatus.PAPER_FREE_INELIGIBLE
                            }
                            analyticsReporter.setUserProperties(
                                paperFreeBillingStatus = status
                            )
                        }
                    }
                    is Either.Left -> result.a
                }
            }
    }

    /**
     * The service-choice screen opens before the selected id is read and recorded.
     */
    fun viewServiceChoice() {
        analyticsReporter.trackServiceChoiceClick()
        navigator.launchServiceChoiceScreen.onNext(uiModelUnit)
        disposables += billSelectorDataStore.getSelectedAccountId().firstElement()
            .subscribe {
                when (it) {
                    is Either.Right -> {
                        val accountId = it.b
                        // Reassigning the setting calls its setter with the old value plus this
                        // account id, instead of changing the stored value in place.
                        userSettings.accountsThatAccessedServiceChoice = userSettings.accountsThatAccessedServiceChoice + accountId
                    }

                    is Either.Left -> it.a
                }
            }
    }
}
