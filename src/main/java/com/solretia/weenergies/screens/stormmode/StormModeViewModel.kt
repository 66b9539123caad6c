/*
 * Drives the storm mode screen: it loads the outage for the selected account, turns that account
 * and outage into a status model and a summary card model, exposes visibility flags, and converts
 * user taps into navigation events. The outage Single is registered with refresher, and refresh()
 * is called when the selected account changes or when the secondary button is tapped while the
 * outage is NotAvailable. status and outageCard combine the latest account with the latest outage,
 * so both re-emit when either one changes. Every public stream maps DataError to UIError the same
 * way: NoInternetConnection becomes NoInternet and any other error becomes General. Click handlers
 * that need the account or outage read only its first current value and keep the subscription in
 * disposables.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either
import arrow.core.Option
import arrow.core.toOption
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.OutageDataStore
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapFlowable
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.ExternalReportedOutage
import com.solretia.weenergies.models.NonReportedOutage
import com.solretia.weenergies.models.NotAvailable
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.RecentlyReportedOutage
import com.solretia.weenergies.models.ReportedOutage
import com.solretia.weenergies.models.ResolvedExternallyReportedOutage
import com.solretia.weenergies.models.ResolvedUserReportedOutage
import com.solretia.weenergies.models.UserReportedOutage
import com.solretia.weenergies.screens.billdetails.BaseBillDetailWithTransactionsOptimizedViewModel
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.uimodels.InProgessOutageStatus
import com.solretia.weenergies.uimodels.InvalidOutageStatus
import com.solretia.weenergies.uimodels.NotAvailableStatus
import com.solretia.weenergies.uimodels.OutageStatusUiModel
import com.solretia.weenergies.uimodels.OutageSummaryCard
import com.solretia.weenergies.uimodels.OutageSummaryCardHidden
import com.solretia.weenergies.uimodels.OutageSummaryCardValid
import com.solretia.weenergies.uimodels.ReportOutageDisconnectedStatus
import com.solretia.weenergies.uimodels.ReportOutageGasOnly
import com.solretia.weenergies.uimodels.ReportOutageWithPower
import com.solretia.weenergies.uimodels.ReportOutageWithoutPower
import com.solretia.weenergies.uimodels.ReportedOutageStatus
import com.solretia.weenergies.uimodels.ResolvedCallSupportOutageStatus
import com.solretia.weenergies.uimodels.ResolvedOutageStatus
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.informalDayResId
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.monthDayTimeFormat
import com.solretia.weenergies.utils.monthDayTimeFormatAsterisk
import com.solretia.weenergies.utils.timeFormat
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * ViewModel for Full Storm Mode feature.
 */
class StormModeViewModel(
    remoteConfig: RemoteConfigService,
    userSettings: UserSettings,
    private val outageDataStore: OutageDataStore,
    private val analyticsReporter: AnalyticsReporter,
    dateProvider: DateProvider,
    billSelectorDataStore: BillsDataStoreWithSelection,
    transactionDataStore: TransactionDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    payArrangementDataStore: PaymentArrangementDataStore
) : BaseBillDetailWithTransactionsOptimizedViewModel<StormModeViewModel>(
    billSelectorDataStore = billSelectorDataStore,
    dateProvider = dateProvider,
    loadingSpinnerViewModel = loadingSpinnerViewModel,
    payArrangementDataStore = payArrangementDataStore,
    transactionDataStore = transactionDataStore,
    remoteConfig = remoteConfig
) {

    /**
     * Takes only the first selected-account emission through firstOrError, so each run of this
     * Single loads the outage for one account. The outage fetch is wrapped in monitoredBy so the
     * loading spinner tracks it. If the account stream completes without emitting, firstOrError
     * ends in an error.
     */
    private val outage = refresher.addSingle {
        this.selectedAccount
            .flatMapSingle { it.flatMapSingle { account -> outageDataStore.getOutage(account).monitoredBy(loadingSpinnerViewModel) } }
            .firstOrError()
    }

    /**
     * Holds one processor per navigation event; the view subscribes to them. Payloads differ: Unit
     * for plain screens, an Int string resource id for viewMap and openFooterInfoWebpage, a phone
     * number enum, a raw String (account id, URL or account label), or a StringResource for
     * openWebpage.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val goToOnboarding = NavigatorProcessor.create<Either<UIError, Unit>>()
        val goToSafetyInfo = NavigatorProcessor.create<Either<UIError, Unit>>()
        val reportOutage = NavigatorProcessor.create<Either<UIError, Unit>>()
        val viewOurateAlerts = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showMyBill = NavigatorProcessor.create<Either<UIError, Unit>>()
        val viewMap = NavigatorProcessor.create<Either<UIError, Int>>()
        val openFooterInfoWebpage = NavigatorProcessor.create<Either<UIError, Int>>()
        val launchPhoneNumberScreen = NavigatorProcessor.create<Either<UIError, WecPhoneNumber>>()
        /**
         * Carries the selected account's id, taken in onMakePaymentClick.
         */
        val showPaymentScreen = NavigatorProcessor.create<Either<UIError, String>>()
        val openEmergencyKitDialogFragment = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchWebLink = NavigatorProcessor.create<Either<UIError, String>>()
        /**
         * Carries the account nickname, or the display address when there is no nickname.
         */
        val showClosedAccountReportOutageDialog = NavigatorProcessor.create<Either<UIError, String>>()
        val openWebpage = NavigatorProcessor.create<Either<UIError, StringResource>>()
    }
    val navigator = Navigator()

    /**
     * The flag is set to true before the event is emitted, so onboarding opens automatically at
     * most once while the flag stays stored. onOnboardingClick can still open it at any time.
     */
    init {
        // If the storm mode is enabled and the onboarding has never been shown, show it.
        if (remoteConfig.isStormModeEnabled && !userSettings.hasSeenStormModeOnboarding) {
            userSettings.hasSeenStormModeOnboarding = true
            navigator.goToOnboarding.onNext(uiModelUnit)
        }

        // Refresh when the selected account changes.
        disposables += selectedAccount.skip(1)
            .map { either -> either.map { false } }
            .subscribe { either ->
                either.map {
                    // skip(1) drops the first account value, which the outage Single already reads
                    // with firstOrError, so only later account switches refresh. Only a Right
                    // value reaches this block; a Left emission does not trigger refresh.
                    refresh()
                }
            }
    }

    // Billing and payment info is hidden when Storm Mode is outages only.
    private val showBillingsAndPayments: Flowable<Either<DataError, Boolean>>
        get() = Flowable.just(remoteConfig.isStormModeOutagesOnlyEnabled.not().dataModelSuccess)

    /**
     * combineLatest waits until both the account and the outage have emitted, then re-emits on
     * each new value of either one. Either.combine2 passes both Either values to combine2 below.
     * The result is watched by the loading spinner.
     */
    val status: Flowable<Either<UIError, OutageStatusUiModel>>
        get() = Flowable.combineLatest(
            selectedAccount,
            outage,
            Either.combine2(this::combine2)
        )
            .map { either: Either<DataError, OutageStatusUiModel> ->
                either.mapLeft { dataError ->
                    if (dataError is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                }
            }
            .monitoredBy(loadingSpinnerViewModel)

    /**
     * Only RecentlyReportedOutage and UserReportedOutage count as in progress;
     * ExternalReportedOutage and every resolved or unavailable state give false.
     */
    val outageInProcess: Flowable<Either<UIError, Boolean>>
        get() = outage
            .map { dataModel ->
                dataModel.map { outage ->
                    when (outage) {
                        is RecentlyReportedOutage -> true
                        is UserReportedOutage -> true
                        else -> false
                    }
                }
                    .mapLeft { dataError ->
                        if (dataError is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                    }
            }

    /**
     * Account checks come before the outage type. A disconnected account with electric service
     * always gets the disconnected status, and a gas-only account gets the gas-only message
     * whatever the outage is. A disconnected account without electric service falls through to the
     * gas-only check and then to the outage type. The recently reported and non-reported cases
     * stamp "last updated" with the current time; the other cases use outage.lastUpdated.
     */
    private fun combine2(selectedAccount: Account, outage: Outage): OutageStatusUiModel {
        return if (selectedAccount.isDisconnected && selectedAccount.hasElectricService) {
            ReportOutageDisconnectedStatus(StringResource(R.string.outage_last_updated, dateProvider.now().monthDayTimeFormat()))
        } else if (selectedAccount.isGasOnly) {
            ReportOutageGasOnly(
                message = StringResource(
                    R.string.storm_mode_gas_only_electric_opco_label,
                    selectedAccount.nickname ?: selectedAccount.displayAddress
                ),
                lightbulbResId = R.drawable.outage_lightbulb_on
            )
        } else when (outage) {
            is RecentlyReportedOutage -> ReportedOutageStatus(
                StringResource(R.string.outage_last_updated, dateProvider.now().monthDayTimeFormat())
            )
            is NonReportedOutage -> ReportOutageWithPower(
                StringResource(R.string.outage_last_updated, dateProvider.now().monthDayTimeFormat())
            )
            is ExternalReportedOutage -> {
                // The address is used only when there is no restoration time. Newlines are removed
                // without adding a space, so a two-line address becomes one line with its parts
                // joined directly.
                val servingAddress = selectedAccount.displayAddress

                // The branches are checked in order: no ERT, then an ERT already passed, then a
                // future ERT shown as an informal day plus a time. The comparison is strict, so an
                // ERT equal to now is not treated as expired.
                val subtitleResource = when {
                    outage.estimatedRestorationTime == null -> StringResource(
                        R.string.outage_report_outage_message_without_ert,
                        servingAddress.replace("\n", "")
                    )
                    dateProvider.now() > outage.estimatedRestorationTime -> StringResource(
                        R.string.outage_report_outage_message_with_ert_expired
                    )
                    else -> StringResource(
                        R.string.outage_report_outage_message_with_ert,
                        outage.estimatedRestorationTime.informalDayResId(dateProvider.now()),
                        outage.estimatedRestorationTime.timeFormat()
                    )
                }

                ReportOutageWithoutPower(
                    message = subtitleResource,
                    lastUpdated = StringResource(R.string.outage_last_updated, outage.lastUpdated.monthDayTimeFormat())
                )
            }
            is UserReportedOutage -> {
                // Falls back to the default long status text when the outage has no statusLong.
                // The result is embedded in whichever subtitle variant is chosen below.
                val currentStatusMessageResource = outage.statusLong?.asResource
                    ?: StringResource(R.string.outage_status_long_default)

                val subtitleResource = when {
                    outage.estimatedRestorationTime == null -> StringResource(
                        R.string.outage_status_title_continued_without_ert,
                        currentStatusMessageResource
                    )
                    dateProvider.now() > outage.estimatedRestorationTime -> StringResource(
                        R.string.outage_status_expired_ert,
                        currentStatusMessageResource
                    )
                    else -> StringResource(
                        R.string.outage_status_title_continued_with_ert,
                        currentStatusMessageResource,
                        outage.estimatedRestorationTime.informalDayResId(dateProvider.now()),
                        outage.estimatedRestorationTime.timeFormat()
                    )
                }

                // The icon comes from statusShort's text with every non-alphanumeric character
                // removed and then lowercased. For example, "On The Way" and "on-the-way" both
                // become "ontheway" and get the in-route icon, and "On Site" becomes "onsite". A
                // null statusShort turns into the text "null", and any other text gives 0 as the
                // resource id.
                InProgessOutageStatus(
                    subtitleResource,
                    StringResource(R.string.outage_last_updated, outage.lastUpdated.monthDayTimeFormat()),
                    outage.statusShort?.asResource
                        ?: StringResource(R.string.outage_status_short_default),
                    when (outage.statusShort.toString().replace(Regex("[^A-Za-z0-9]"), "").lowercase()) {
                        "ontheway" -> R.drawable.ic_in_route
                        "onsite" -> R.drawable.ic_on_site
                        else -> 0
                    }
                )
            }
            is ResolvedExternallyReportedOutage -> ResolvedOutageStatus(
                StringResource(R.string.outage_last_updated, outage.lastUpdated.monthDayTimeFormat())
            )
            is ResolvedUserReportedOutage -> ResolvedCallSupportOutageStatus(
                StringResource(R.string.outage_last_updated, outage.lastUpdated.monthDayTimeFormat())
            )
            is NotAvailable -> NotAvailableStatus()
            else -> InvalidOutageStatus
        }
    }

    /**
     * The argument order is outage first, then account, which matches the parameter order of
     * combine. Like status, it re-emits whenever either source emits and is watched by the
     * spinner.
     */
    val outageCard: Flowable<Either<UIError, OutageSummaryCard>>
        get() = Flowable.combineLatest(
            outage,
            selectedAccount,
            Either.combine2(this::combine)
        ).map { it: Either<DataError, OutageSummaryCard> ->
            it.mapLeft { dataError ->
                if (dataError is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
            }
        }.monitoredBy(loadingSpinnerViewModel)

    /**
     * The source is built from the remote config flag wrapped with dataModelSuccess. The error
     * mapping here keeps the same UIError type as the other streams.
     */
    val billingsAndPaymentsVisibility: Flowable<Either<UIError, Boolean>>
        get() = showBillingsAndPayments
            .map { it.mapLeft { dataError -> if (dataError is DataError.NoInternetConnection) UIError.NoInternet else UIError.General } }

    /**
     * Show the bill is not availabe message if account has not ever generated a bill.
     */
    //  Card is an optional state only shown when account has no billing information
    val billNotAvailableVisibility: Flowable<Either<UIError, Option<Boolean>>>
        get() = showBillingsAndPayments
            .flatMap {
                // Only fetch the bill if the higher level billing info is showing.
                it.flatMapFlowable { showBillingsAndPayments ->
                    if (showBillingsAndPayments) {
                        // Reads the account from billSelectorDataStore.accountDataStore instead of
                        // the inherited selectedAccount. It emits Some(true) when the account has
                        // no last bill and Some(false) when it has one.
                        billSelectorDataStore.accountDataStore.selectedAccount().map { selectedAccountEither ->
                            selectedAccountEither.map { selectedAccount -> (selectedAccount.lastBill == null).toOption() }
                        }
                    } else {
                        // None means billing is hidden entirely (outages-only mode), which is
                        // distinct from Some(false), meaning a bill exists.
                        Flowable.just(Option.empty<Boolean>().dataModelSuccess)
                    }
                }
                    .map {
                        it.mapLeft { error -> if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
                    }
            }

    /**
     * Show the container if account is not a gas only account.
     */
    val isStatusContainerVisible: Flowable<Either<UIError, Boolean>>
        get() = selectedAccount.map { selectedAccountEither: Either<DataError, Account> ->
            selectedAccountEither.map { account: Account ->
                !account.isGasOnly
            }.mapLeft { dataError -> if (dataError is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
        }

    /**
     * Hide outage alerts text view if account is closed.
     */
    val isOutageAlertsVisible: Flowable<Either<UIError, Boolean>>
        get() = selectedAccount.map { selectedAccountEither: Either<DataError, Account> ->
            selectedAccountEither.map { account: Account ->
                !account.isClosed
            }.mapLeft { dataError -> if (dataError is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
        }

    /**
     * Whether the selected account is a gas only account.
     */
    val isGasOnly: Flowable<Either<UIError, Boolean>>
        get() = selectedAccount.map { selectedAccountEither: Either<DataError, Account> ->
            selectedAccountEither.map { account: Account ->
                account.isGasOnly
            }.mapLeft { dataError -> if (dataError is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
        }

    /**
     * Any outage that is not a ReportedOutage, and any gas-only account, gets
     * OutageSummaryCardHidden. For a shown card, customersAffected is turned into text as it is. A
     * missing status or cause falls back to default text. The last argument is true only when the
     * ERT is global and still in the future.
     */
    private fun combine(outage: Outage, account: Account): OutageSummaryCard =
        // The summary card is only shown for reported outages on accounts with electric service
        if (outage is ReportedOutage && !account.isGasOnly) {
            val estimatedRestorationTime = outage.estimatedRestorationTime
            val estimatedRestorationResource = when {
                estimatedRestorationTime == null -> StringResource(R.string.outage_not_yet_determined)
                // The restoration time has passed and is being re-assessed
                dateProvider.now() > estimatedRestorationTime -> StringResource(R.string.outage_re_assessing)
                // This branch is reached only for an ERT that has not passed yet. A global ERT
                // that is already past shows the re-assessing text, not the asterisk format.
                outage.isGlobalErt -> StringResource.wrap(estimatedRestorationTime.monthDayTimeFormatAsterisk())
                else -> StringResource.wrap(estimatedRestorationTime.monthDayTimeFormat())
            }
            OutageSummaryCardValid(
                outage.customersAffected.toString(),
                outage.outageStartTime.monthDayTimeFormat(),
                StringResource(R.string.outage_last_updated, outage.lastUpdated.monthDayTimeFormat()),
                estimatedRestorationResource,
                outage.statusShort?.asResource ?: StringResource(R.string.outage_status_short_default),
                outage.cause?.asResource ?: StringResource(R.string.outage_not_yet_determined),
                outage.isGlobalErt && dateProvider.now() < estimatedRestorationTime!!
            )
        } else {
            OutageSummaryCardHidden
        }

    /**
     * A Single, so it gives one result per subscription. The before-outage safety cards pass
     * through unchanged, and only the error side is mapped.
     */
    val outageSafetyInfoBeforeOutage: Single<Either<UIError, List<UIOutageSafetyBundle>>>
        get() = outageDataStore.getOutageSafetyInfoBeforeOutageCards()
            .map {
                it.mapLeft { dataError -> if (dataError is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
            }

    /**
     * Same mapping as the before-outage cards, but for the cards shown during an outage.
     */
    val outageSafetyInfoDuringOutage: Single<Either<UIError, List<UIOutageSafetyBundle>>>
        get() = outageDataStore.getOutageSafetyInfoDuringOutageCards()
            .map {
                it.mapLeft { dataError -> if (dataError is DataError.NoInternetConnection) UIError.NoInternet else UIError.General }
            }

    /**
     * Unlike the automatic launch in init, this ignores hasSeenStormModeOnboarding. It always
     * records the banner click and then opens onboarding.
     */
    fun onOnboardingClick() {
        analyticsReporter.trackBannerStormModeClick()
        navigator.goToOnboarding.onNext(uiModelUnit)
    }

    fun onViewSafetyInfoClick() {
        navigator.goToSafetyInfo.onNext(uiModelUnit)
    }

    /**
     * Takes the current account once; a Left value does nothing. A closed account gets the
     * closed-account dialog and no analytics event. Any other account records the report-start
     * event and then navigates to reporting.
     */
    fun onReportOutageClick() {
        disposables += selectedAccount.firstOrError().subscribeBy(
            onSuccess = {
                it.fold(
                    {},
                    { account ->
                        if (account.isClosed) {
                            navigator.showClosedAccountReportOutageDialog.onNext((account.nickname ?: account.displayAddress).uiModelSuccess)
                        } else {
                            analyticsReporter.trackReportOutageStart()
                            navigator.reportOutage.onNext(uiModelUnit)
                        }
                    }
                )
            }
        )
    }

    fun onViewOurageAlertsClick() {
        navigator.viewOurateAlerts.onNext(uiModelUnit)
    }

    fun onViewMapClick() {
        analyticsReporter.trackViewOutageMap()
        // Passes the string resource id of the map URL, not the URL text; the view resolves it.
        navigator.viewMap.onNext(R.string.full_outage_map_url.uiModelSuccess)
    }

    /**
     * Acts as a retry when the outage is NotAvailable by calling refresh, which reloads the
     * outage. For any other outage it opens the electric emergency number. A Left outage result
     * does nothing.
     */
    fun onSecondaryButtonClick() {
        disposables += outage.firstOrError().subscribeBy(
            onSuccess = { outageEither ->
                outageEither.fold(
                    {},
                    { outage ->
                        if (outage == NotAvailable) {
                            refresh()
                        } else {
                            // The same phone event that onDownedWireNumberClick sends.
                            navigator.launchPhoneNumberScreen.onNext(WecPhoneNumber.ELECTRIC_EMERGENCY.uiModelSuccess)
                        }
                    }
                )
            }
        )
    }

    /**
     * Call disconnection support by navigating to the phone call screen.
     */
    fun onCallDisconnectionSupportClick() {
        // Sends the same event as onDisconnectionSupportNumberClicked.
        navigator.launchPhoneNumberScreen.onNext(WecPhoneNumber.DISCONNECTION_SUPPORT.uiModelSuccess)
    }

    fun onMakePaymentClick() {
        // Uses the first current account value; if it is a Left, nothing is emitted.
        disposables += selectedAccount.firstOrError().subscribeBy(
            onSuccess = {
                it.fold(
                    {},
                    { account ->
                        navigator.showPaymentScreen.onNext(account.id.uiModelSuccess)
                    }
                )
            }
        )
    }

    fun onMyBillClick() {
        navigator.showMyBill.onNext(uiModelUnit)
    }

    override fun onLaunchBillHistoryScreen(parameters: Either<UIError, BillHistoryActivity.Parameters>) {
        // Intentionally does nothing in Storm Mode.
    }

    /**
     * Report the downed wire by navigating to the phone call screen.
     */
    fun onDownedWireNumberClick() {
        // Shares the electric emergency number with the secondary button's non-retry path.
        navigator.launchPhoneNumberScreen.onNext(WecPhoneNumber.ELECTRIC_EMERGENCY.uiModelSuccess)
    }

    /**
     * Report a gas leak by navigating to the phone call screen.
     */
    fun onGasLeakNumberClick() {
        navigator.launchPhoneNumberScreen.onNext(WecPhoneNumber.GAS_EMERGENCY.uiModelSuccess)
    }

    /**
     * See what happens during power outages link action.
     */
    fun onOutagesInformationLinkClick() {
        // Footer links send an Int string resource id through openFooterInfoWebpage, which is a
        // different channel from openWebpage's StringResource.
        navigator.openFooterInfoWebpage.onNext(R.string.outage_power_occur_link.uiModelSuccess)
    }

    /**
     * See safety and preparation tips link action.
     */
    fun onSafetyInformationLinkClick() {
        navigator.openFooterInfoWebpage.onNext(R.string.outage_safety_and_preparation_tips_link.uiModelSuccess)
    }

    /**
     * See what to do in a natural gas leak link action.
     */
    fun onNaturalGasInformationLinkClick() {
        navigator.openFooterInfoWebpage.onNext(R.string.natural_gas_leaks_emergencies_link.uiModelSuccess)
    }

    fun onDisconnectionSupportNumberClicked() {
        navigator.launchPhoneNumberScreen.onNext(WecPhoneNumber.DISCONNECTION_SUPPORT.uiModelSuccess)
    }

    fun openEmergencyKitDialogFragment() {
        navigator.openEmergencyKitDialogFragment.onNext(uiModelUnit)
    }

    /**
     * Receives a URL string that is already resolved and forwards it unchanged through
     * launchWebLink.
     */
    fun openUrlLinkConfirmed(url: String) {
        navigator.launchWebLink.onNext(url.uiModelSuccess)
    }

    fun onReportOutageLinkClick() {
        // Wraps the resource id in a StringResource, so it uses the openWebpage channel rather
        // than the Int-based footer channel.
        navigator.openWebpage.onNext(StringResource(R.string.report_outage_link).uiModelSuccess)
    }
}
