/*
 * Drives the dashboard's screen state: which bottom tab is selected, whether the bar, toolbar,
 * sign-out button, account selector and pull-to-refresh show, and one-shot navigation events.
 * Everything hangs off selectedNavigationProcessor, which init fills after the remote config fetch
 * (storm mode or the deep link's tab) and which navigationItemSelected and triggerDeepLink update
 * later. Each getter maps it through a pure function into a UI result. Navigation goes out through
 * the nested Navigator's processors, which DashboardActivity subscribes to. Init also sets
 * analytics and crash-report user properties, and onSwipeRefresh clears caches before reloading.
 */
package com.solretia.weenergies.screens.dashboard

import arrow.core.Either
import android.view.View
import arrow.core.Tuple4
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.submitResult
import com.solretia.weenergies.base.toViewModel
import com.solretia.weenergies.base.toViewModelResult
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.ContactUpdateReminderDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.GoogleWalletDataStore
import com.solretia.weenergies.datastore.OutageDataStore
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.logging.CrashReporter
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BillFormatOptions
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.models.FrcActionNavigator
import com.solretia.weenergies.screens.datastore.getPrimaryAccount
import com.solretia.weenergies.screens.datastore.getSelectedAccountId
import com.solretia.weenergies.screens.datastore.selectAccount
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.service.AuthService
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.service.analytics.AnalyticsConstants.PaperFreeStatus
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine4
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

const val MAX_REFRESHER_VISIBILITY_DURATION: Long = 3
private const val POST_LOAD_DELAY: Long = 1
private const val POST_LOAD_DELAY_AFTER_TOUR_MODAL_SHOWN: Long = 2
/**
 * 20 × 60 = 1200, the same value init passes to fetchConfig.
 */
const val STORM_MODE_FETCH_INTERVAL: Long = 20 * 60

/**
 * Trace and analytics tag for each item; both outage variants share one tag.
 */
internal val NavigationItem.analyticsTag: String get() = when (this) {
  NavigationItem.Overview -> "Account Overview"
  NavigationItem.Usage -> "Usage"
  NavigationItem.Bill -> "My Bill"
  NavigationItem.Outages.Electric -> "Outages/Gas Leaks"
  NavigationItem.Outages.Gas -> "Outages/Gas Leaks"
  NavigationItem.More -> "More"
  NavigationItem.StormMode -> "Storm Mode"
}

/**
 * Always a success, so item streams can use the same DataError-to-UIError mappers as data streams.
 */
private fun toNavigationDataModelItem(item: NavigationItem): Either<DataError, NavigationItem> = item.dataModelSuccess

/**
 * The bottom bar always holds the same five tabs; a gas-only account gets the gas-leaks tab in
 * the outages slot.
 */
private fun toNavigationTabs(
    result: Either<DataError, Pair<Account, NavigationItem>>
): Either<UIError, Pair<List<NavigationItem>, NavigationItem>> = result.toViewModelResult({ UIError.General }) { (account, selected) ->
    val outages = if (account.isGasOnly) NavigationItem.Outages.Gas else NavigationItem.Outages.Electric
    // For example, a gas-only account with Bill selected gives Overview, Usage, Bill, Outages.Gas
    // and More, paired with Bill; StormMode is never in the list.
    listOf(NavigationItem.Overview, NavigationItem.Usage, NavigationItem.Bill, outages, NavigationItem.More) to selected
}

private fun toSelectedNavigationItem(item: Either<DataError, NavigationItem>): Either<UIError, NavigationItem> =
    item.toViewModel { UIError.General }

/**
 * Pull-to-refresh is off only on More.
 */
private fun toSwipeRefresherEnabled(item: Either<DataError, NavigationItem>): Either<UIError, Boolean> =
    item.toViewModelResult({ UIError.General }) { it != NavigationItem.More }

// The account tabs head the account screens; More and storm mode carry the toolbar with their title.
private fun toToolbarVisibility(item: Either<DataError, NavigationItem>): Either<UIError, Int> =
    item.toViewModelResult({ UIError.General }) {
        if (it == NavigationItem.More || it == NavigationItem.StormMode) View.VISIBLE else View.GONE
    }

private fun toBottomNavBarVisibility(visible: Either<DataError, Boolean>): Either<UIError, Boolean> =
    visible.toViewModel { UIError.General }

/**
 * The sign-out button shows only on More.
 */
private fun toSignOutButtonVisibility(item: Either<DataError, NavigationItem>): Either<UIError, Int> =
    item.toViewModelResult({ UIError.General }) { if (it == NavigationItem.More) View.VISIBLE else View.GONE }

/**
 * The toolbar title is the item's tab name.
 */
private fun toToolbarTitle(item: Either<DataError, NavigationItem>): Either<UIError, StringResource> =
    item.toViewModelResult({ UIError.General }) { it.tabName }

/**
 * The account selector is hidden only on More; storm mode keeps it.
 */
private fun toAccountSelectorVisible(item: Either<DataError, NavigationItem>): Either<UIError, Boolean> =
    item.toViewModelResult({ UIError.General }) { it != NavigationItem.More }

// The refresher is done once it is hidden or has failed.
private fun Either<UIError, Boolean>.isRefreshFinished(): Boolean = fold({ true }, { visible -> !visible })

/**
 * DashboardActivity's Kodein factory passes the arguments by position; deepLink is used only
 * inside init.
 */
class DashboardViewModel(
    private val billsDataStoreWithSelection: BillsDataStoreWithSelection,
    paymentMethodsDataStore: PaymentMethodsDataStore,
    profileDataStore: ProfileDataStore,
    private val analyticsReporter: AnalyticsReporter,
    private val crashReporter: CrashReporter,
    private val accountsDataStore: AccountsDataStore,
    private val outagesDataStore: OutageDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val userSettings: UserSettings,
    private val remoteConfig: RemoteConfigService,
    private val googleWalletDataStore: GoogleWalletDataStore,
    private val contactUpdateReminderDataStore: ContactUpdateReminderDataStore,
    private val ioScheduler: Scheduler,
    private val authService: AuthService,
    val navigator: Navigator,
    deepLink: DeepLink
) :
    BaseViewModel<DashboardViewModel>() {

    // The selected tab; it has no starting value, so every derived stream stays silent until
    // init's config fetch or a selection pushes an item.
    val selectedNavigationProcessor: BehaviorProcessor<NavigationItem> =
        BehaviorProcessor.create()

    // Bottom bar visibility, written only by the successful config branch in init: false in storm
    // mode, true otherwise.
    private val bottomNavigationVisible: BehaviorProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.create()

    init {
        // Waits for the profile id, payment methods, wallet availability and primary account,
        // combined into one Tuple4 result; user properties are set only when that result is a
        // success.
        disposables += Single.zip(
            profileDataStore.externalProfileId,
            paymentMethodsDataStore.getPaymentMethods(),
            googleWalletDataStore.isWalletAvailable(),
            accountsDataStore.getPrimaryAccount(),
            Either.combine4(::Tuple4)
        ).subscribeBy(
            onSuccess = {
                it.map { (profileId, cards, hasActiveGoogleWallet, account) ->
                    analyticsReporter.setUserProperties(
                        premiseType = account.contractTypeCode,
                        paperFreeBillingStatus = when (account.billFormatOption) {
                            // PAPERFREE counts as a paper-free user, NORMAL as eligible, and every
                            // other option as ineligible. Both card flags are null when the card
                            // list is null, and a zip code such as "12345-6789" fails toIntOrNull
                            // and is sent as null.
                            BillFormatOptions.PAPERFREE -> PaperFreeStatus.PAPER_FREE_USER
                            BillFormatOptions.NORMAL -> PaperFreeStatus.PAPER_FREE_ELIGIBLE
                            else -> PaperFreeStatus.PAPER_FREE_INELIGIBLE
                        },
                        bankAccountLinked = cards.cards?.any { it.cardType?.isBank == true },
                        creditCardLinked = cards.cards?.any { it.cardType?.isCard == true },
                        googlePayLinked = hasActiveGoogleWallet && userSettings.hasPreviouslySelectedGoogleWallet,
                        zipCode = account.zipCode?.toIntOrNull(),
                        azureId = profileId,
                        stormModeEnabled = remoteConfig.isStormModeEnabled,
                    )
                    // The crash reporter gets the same profile id as the analytics user
                    // properties.
                    crashReporter.setUserId(profileId)
                }
            }
        )

        // Each time a different selected account arrives successfully, the loading spinner is
        // enabled again.
        disposables += accountsDataStore.selectedAccount(loadingSpinnerViewModel)
            .distinctUntilChanged()
            .subscribe { selectedAccountEither ->
                selectedAccountEither.map { account ->
                    loadingSpinnerViewModel.enableLoadingSpinner()
                }
            }

        // Tab selection waits for this fetch. In storm mode the StormMode item is forced, the bar
        // is hidden and the deep link is ignored; otherwise the deep link's tab is selected before
        // processDeepLink emits its navigator event, and the bar is shown.
        remoteConfig.fetchConfig(
            1200L
        ).monitoredBy(loadingSpinnerViewModel).doOnSuccess {
            it.map { successful ->
                if (remoteConfig.isStormModeEnabled) {
                    selectedNavigationProcessor.onNext(NavigationItem.StormMode)
                    bottomNavigationVisible.onNext(false.dataModelSuccess)
                } else {
                    selectedNavigationProcessor.onNext(deepLink.dashboardTab)
                    processDeepLink(deepLink)
                    bottomNavigationVisible.onNext(true.dataModelSuccess)
                }
            }

            // Without a fetched config, still open the tab of the deep link
            it.mapLeft {
                selectedNavigationProcessor.onNext(deepLink.dashboardTab)
            }
        }.subscribe()
    }

    // Links that only pick a tab map to Unit, since init and triggerDeepLink select dashboardTab
    // before calling this; the others emit one navigator event.
    private fun processDeepLink(deepLink: DeepLink) {
        when (deepLink) {
            DeepLink.MY_BILL -> Unit
            DeepLink.PAY_LATEST_BILL -> payLatestBill()
            DeepLink.SCHEDULE_APPOINTMENT -> navigator.gotoScheduleAppointment.onNext(uiModelUnit)
            DeepLink.USAGE -> Unit
            DeepLink.OUTAGES -> Unit
            DeepLink.NOTIFICATIONS -> navigator.notifications.onNext(uiModelUnit)
            DeepLink.PROFILE -> navigator.editProfile.onNext(uiModelUnit)
            DeepLink.PAPER_FREE_BILLING -> navigator.paperFree.onNext(uiModelUnit)
            DeepLink.MOVE_ORDERS -> navigator.goToMoveOrders.onNext(uiModelUnit)
            DeepLink.NONE -> Unit
        }
    }

    // Re-emits whenever the selected account or item changes, rebuilding the list so the outages
    // slot follows the account's type.
    fun getNavigationTabs(): Flowable<Either<UIError, Pair<List<NavigationItem>, NavigationItem>>> =
        Flowable.combineLatest(
            accountsDataStore.selectedAccount(loadingSpinnerViewModel),
            getSelectedNavigationDataModelItem(),
            Either.combine2(::Pair),
        )
            .map(::toNavigationTabs)

    // Each call builds a new chain on the shared processor; distinctUntilChanged drops repeats
    // such as a reselected tab.
    private fun getSelectedNavigationDataModelItem():
        Flowable<Either<DataError, NavigationItem>> =
        selectedNavigationProcessor
            .map(::toNavigationDataModelItem)
            .distinctUntilChanged()

    // Runs once per subscriber for each distinct item: a trace event is started under the item's
    // tag and the tab view is tracked in analytics.
    fun getSelectedNavigationItem(): Flowable<Either<UIError, NavigationItem>> =
        getSelectedNavigationDataModelItem()
            .doOnNext { dataModelItem ->
                dataModelItem.map {
                    loadingSpinnerViewModel.startTraceEvent(it.analyticsTag)
                    analyticsReporter.trackViewDashboardTab(it)
                }
            }
            .map(::toSelectedNavigationItem)

    fun getSwipeRefresherEnabled(): Flowable<Either<UIError, Boolean>> =
        getSelectedNavigationDataModelItem()
            .map(::toSwipeRefresherEnabled)

    fun getToolbarVisibility(): Flowable<Either<UIError, Int>> =
        getSelectedNavigationDataModelItem()
            .map(::toToolbarVisibility)

    fun getBottomNavBarVisibility(): Flowable<Either<UIError, Boolean>> =
        bottomNavigationVisible
            .map(::toBottomNavBarVisibility)

    fun getSignOutButtonVisibility(): Flowable<Either<UIError, Int>> =
        getSelectedNavigationDataModelItem()
            .map(::toSignOutButtonVisibility)

    fun getToolbarTitle(): Flowable<Either<UIError, StringResource>> =
        getSelectedNavigationDataModelItem()
            .map(::toToolbarTitle)

    fun getAccountSelectorVisible(): Flowable<Either<UIError, Boolean>> =
        getSelectedNavigationDataModelItem()
            .map(::toAccountSelectorVisible)

    // The loading spinner is disabled for the pull refresh and re-enabled in doFinally. The
    // refresher ends at the first value that counts as finished: a false delayed by 3 seconds, or
    // the loading spinner's own hidden state or error if that comes sooner. For example, if the
    // spinner reports visible, then hidden after 1 second, it ends at 1 second; if it never
    // reports hidden, the delayed false ends it at 3 seconds. On end the pull spinner is hidden.
    fun onSwipeRefresh() {
        loadingSpinnerViewModel.disableLoadingSpinner()
        val refresherObservable =
            Flowable.just(false.uiModelSuccess).delay(3, TimeUnit.SECONDS)
                .mergeWith(loadingSpinnerViewModel.refresherObservable)
                .takeUntil { refreshFinished -> refreshFinished.isRefreshFinished() }
                .doFinally {
                    navigator.hideRefreshSpinner.onNext(uiModelUnit)
                    loadingSpinnerViewModel.enableLoadingSpinner()
                }

        // For the selected account id, the caches are cleared, the account is selected again and
        // refresh() runs before the refresher is subscribed, so the reload reads fresh data. Only
        // the first id is taken, as selecting the account emits it again.
        disposables += accountsDataStore
            .selectedAccountId
            .take(1)
            .flatMap { accountIdEither ->
                accountIdEither.map { accountId ->
                    accountsDataStore.accountDetailsCache -= accountId
                    disposables += accountsDataStore.selectAccount(accountId, true).subscribe()
                }
                // These run even when the selected id is an error.
                billsDataStoreWithSelection.clearBillsCache()
                outagesDataStore.outagesCache.clear()
                refresh()
                refresherObservable
            }
            .subscribe()
    }

    // The bill selection is reset to 0 on every call, repeats included, before the item is
    // published.
    fun navigationItemSelected(item: NavigationItem) {
        billsDataStoreWithSelection.selectBill(0)
        selectedNavigationProcessor.onNext(item)
    }

    // Reads the selected account once and selects Outages.Gas for gas-only accounts and
    // Outages.Electric otherwise; an error result selects nothing.
    fun navigateToOutagesPage(){
        disposables += accountsDataStore.selectedAccount()
            .firstOrError()
            .doOnSuccess {
                it.map { account ->
                    when {
                        account.isGasOnly -> navigationItemSelected(NavigationItem.Outages.Gas)
                        else -> navigationItemSelected(NavigationItem.Outages.Electric)
                    }
                }
            }.subscribe()
    }
    fun onDashboardPaused() {
        loadingSpinnerViewModel.endTraceEvent()
    }

    // Takes the first selected account id from the bills store and passes it, success or error, to
    // submitResult.
    fun payLatestBill() {
        disposables += billsDataStoreWithSelection.getSelectedAccountId()
            .firstElement()
            .subscribe {
                navigator.payLatestBill.submitResult(it)
            }
    }

    // Skipped in storm mode. Otherwise the contact reminder is shown when the data store says so,
    // and one second later, on the IO scheduler, the app tour dialog is shown once ever. The flag
    // is read when the timer fires and set before the event, so if this is called twice within a
    // second, the second timer finds the flag set.
    fun onLoadingFinished() {
        if (!remoteConfig.isStormModeEnabled) {
            disposables += contactUpdateReminderDataStore.shouldDisplayReminderAndRescheduleDate()
                .subscribeBy { if (it) navigator.showContactInformationUpdates.onNext(uiModelUnit) }

            disposables += Observable.timer(1L, TimeUnit.SECONDS,
                ioScheduler).filter {
                !userSettings.hasSeenAppTourDialog
            }.subscribeBy {
                userSettings.hasSeenAppTourDialog = true
                navigator.showAppTourDialog.onNext(uiModelUnit)
            }
        }
    }

    fun onGoToAppTourClicked() {
        navigator.gotoAppTour.onNext(uiModelUnit)
    }

    // Logout errors are logged, then replaced with a general error, so noAction receives a success
    // or an error result and the sign-out is tracked in both cases; a false answer does nothing.
    fun onConfirmSignOutClick(didConfirm: Boolean) {
        if (didConfirm) {
            disposables += authService.launchLogoutFlow()
                .doOnError { reportSignOutError(it) }
                .andThen(Single.just(uiModelUnit))
                .onErrorReturn { UIError.General.uiModelError }
                .subscribeBy {
                    navigator.noAction.onNext(it)
                    analyticsReporter.trackSignOut()
                }

        }
    }

    private fun reportSignOutError(error: Throwable) = crashReporter.logException(error)

    // Ignores NONE and storm mode; unlike init, it leaves bottom bar visibility untouched.
    fun triggerDeepLink(deepLink: DeepLink) {
        if (deepLink != DeepLink.NONE && !remoteConfig.isStormModeEnabled) {
            selectedNavigationProcessor.onNext(deepLink.dashboardTab)
            processDeepLink(deepLink)
        }
    }

    // One processor per navigation event, subscribed by DashboardActivity; the action overrides
    // serve FrcActionNavigator, so banner actions arrive through this same object.
    class Navigator : BaseNavigator<Navigator>(), FrcActionNavigator {
        val hideRefreshSpinner: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val editProfile: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val notifications: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val paperFree: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val payLatestBill: NavigatorProcessor<Either<UIError, String>> = NavigatorProcessor.create()
        val showAppTourDialog: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val showContactInformationUpdates: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        val gotoAppTour: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val gotoScheduleAppointment: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val goToMoveOrders: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        val noAction: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()

        override val actionMyBill: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        override val actionUsage: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        override val actionOutage: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        override val actionSettings: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
        override val actionMakePayment: NavigatorProcessor<Either<UIError, String>> = NavigatorProcessor.create()
        override val actionCallSupport: NavigatorProcessor<Either<UIError, WecPhoneNumber>> = NavigatorProcessor.create()
        override val actionOpenWebpage: NavigatorProcessor<Either<UIError, String>> = NavigatorProcessor.create()

    }
}
