/*
 * Turns the selected account and its loaded outage into one outage status UI model for the outage
 * screen, and turns button clicks into navigation events. The outage is loaded through the base
 * class refresher: each load sets hasRefreshed, reads the selected account, records whether it has
 * electric service and asks OutageDataStore for that account's outage. `status` combines the
 * account stream with that outage and picks one status in a fixed priority order. While doing so
 * it sets the support phone number and the analytics screen name and work status that
 * logApptentiveEvent and onSecondaryButtonClick read later. Successful account emissions after the
 * first one trigger a refresh.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.OutageDataStore
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.DisabledReporting
import com.solretia.weenergies.models.ExternalReportedOutage
import com.solretia.weenergies.models.NonReportedOutage
import com.solretia.weenergies.models.NotAvailable
import com.solretia.weenergies.models.RecentlyReportedOutage
import com.solretia.weenergies.models.ResolvedExternallyReportedOutage
import com.solretia.weenergies.models.ResolvedUserReportedOutage
import com.solretia.weenergies.models.UserReportedOutage
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.uimodels.InProgessOutageStatus
import com.solretia.weenergies.uimodels.InvalidOutageStatus
import com.solretia.weenergies.uimodels.NotAvailableStatus
import com.solretia.weenergies.uimodels.OutageStatusUiModel
import com.solretia.weenergies.uimodels.ReportOutageDisabledStatus
import com.solretia.weenergies.uimodels.ReportOutageDisconnectedStatus
import com.solretia.weenergies.uimodels.ReportOutageGasOnly
import com.solretia.weenergies.uimodels.ReportOutageWithPower
import com.solretia.weenergies.uimodels.ReportOutageWithoutPower
import com.solretia.weenergies.uimodels.ReportedOutageStatus
import com.solretia.weenergies.uimodels.ResolvedCallSupportOutageStatus
import com.solretia.weenergies.uimodels.ResolvedOutageStatus
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.informalDayResId
import com.solretia.weenergies.utils.monthDayTimeFormat
import com.solretia.weenergies.utils.timeFormat
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale

class OutageStatusViewModel(
    internal val outageDataStore: OutageDataStore,
    accountDataStore: AccountsDataStore,
    private val dateProvider: DateProvider,
    private val remoteConfigService: RemoteConfigService,
    private val analyticsReporter: AnalyticsReporter
) : BaseViewModel<OutageStatusViewModel>() {
    /**
     * Work status sent with the screen analytics event. It is set to statusShort for external and
     * user reported outages and reset to null for the other outage cases.
     */
    private var analyticConstantWorkStatus: String? = null
    /**
     * Copied from the account on every outage load. logApptentiveEvent reports nothing while it is
     * false.
     */
    internal var hasElectricService = false

    private val selectedAccount = accountDataStore.selectedAccount()
    /**
     * Number used by onSecondaryButtonClick. Every status computation resets it to the electric
     * emergency number, and the gas-only branch switches it, so it follows the most recently
     * computed status.
     */
    private var numberToCallSupport: WecPhoneNumber = WecPhoneNumber.ELECTRIC_EMERGENCY
    /**
     * Created with a default of false, so the `value!!` in logApptentiveEvent always finds a
     * value.
     */
    private val isFragmentVisible = BehaviorProcessor.createDefault<Boolean>(false)
    /**
     * Has no default, so its value stays null until an outage branch of `status` emits a screen
     * name, and logApptentiveEvent checks for that.
     */
    private val analyticConstantScreenName = BehaviorProcessor.create<String>()
    /**
     * Limits analytics to one screen report per outage load. Each load sets it to true and a
     * successful report sets it back to false.
     */
    private var hasRefreshed = true

    class Navigator : BaseNavigator<Navigator>() {
        val reportOutage = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchPhoneNumberScreen = NavigatorProcessor.create<Either<UIError, WecPhoneNumber>>()
        val launchRawPhoneNumberScreen = NavigatorProcessor.create<Either<UIError, String>>()
        val openWebpage = NavigatorProcessor.create<Either<UIError, StringResource>>()
    }

    val navigator = Navigator()

    /**
     * Maps the selected account to its outage and keeps only the first result as a Single.
     * firstOrError fails the Single if the chain completes without emitting. An error from the
     * account stream or the data store stays inside the Either rather than failing the Single.
     */
    private val outage = refresher.addSingle {
        hasRefreshed = true
        selectedAccount.flatMapSingle {
            it.flatMapSingle { account ->
                hasElectricService = account.hasElectricService
                outageDataStore.getOutage(account)
            }
        }.firstOrError()
    }

    /**
     * skip(1) ignores the first account emission, because the outage load already reads that
     * account. After that, any Right emission calls refresh() and any Left emission is dropped.
     * The map to false only discards the account and keeps the Left/Right shape.
     */
    init {
        disposables += selectedAccount
            .skip(1)
            .map { it.map { false } }
            .subscribe {
                it.fold({ }, { refresh() })
            }
    }

    /**
     * Being a getter, this builds a new combined Flowable on every access. The combined stream
     * emits again whenever either the account or the outage emits, and each emission reruns the
     * branch logic and its analytics side effects.
     */
    val status: Flowable<Either<UIError, OutageStatusUiModel>>
        get() = Flowable.combineLatest(
        selectedAccount,
        outage,
        Either.combine2 { account, currentOutage ->
            numberToCallSupport = WecPhoneNumber.ELECTRIC_EMERGENCY
            // Order matters. Disabled reporting wins first, then a disconnected account with
            // electric service, then gas-only. Only after those is the outage type checked. For
            // example, a gas-only account with an ExternalReportedOutage gets ReportOutageGasOnly,
            // and no analytics screen is reported. These first three branches leave the analytics
            // fields unchanged.
            when {
                // The message is the configured content, a space, the link and a period, so
                // content "A" with link "B" gives "A B.". With no content the message is empty.
                // The hyperlink is null when no link is configured.
                currentOutage is DisabledReporting -> {
                    ReportOutageDisabledStatus(
                            message = StringResource.wrap(remoteConfigService.disableOutageReportingMessage?.content?.let {"$it ${remoteConfigService.disableOutageReportingMessage?.link ?: ""}."} ?: ""),
                            hyperlink = remoteConfigService.disableOutageReportingMessage?.link?.let {
                                StringResource.wrap(it)
                            }
                    )
                }
                // This status uses the current time as lastUpdated, because it has no outage
                // timestamp.
                account.isDisconnected && account.hasElectricService ->
                    ReportOutageDisconnectedStatus(
                        lastUpdated = StringResource(
                            R.string.outage_last_updated,
                            dateProvider.now().monthDayTimeFormat()
                        )
                    )
                account.isGasOnly -> {
                    numberToCallSupport = WecPhoneNumber.GAS_EMERGENCY
                    ReportOutageGasOnly()
                }
                // Each outage branch sets the screen name and the work status before calling
                // logApptentiveEvent, because that method reads both.
                currentOutage is RecentlyReportedOutage -> {
                    analyticConstantScreenName.onNext(AnalyticsConstants.OutageScreenAnalytics.OUTAGE_REPORTED.value)
                    analyticConstantWorkStatus = null
                    logApptentiveEvent()
                    ReportedOutageStatus(
                        lastUpdated = StringResource(
                            R.string.outage_last_updated,
                            dateProvider.now().monthDayTimeFormat()
                        )
                    )
                } currentOutage is NonReportedOutage -> {
                    analyticConstantScreenName.onNext(AnalyticsConstants.OutageScreenAnalytics.NO_OUTAGE_REPORTED.value)
                    analyticConstantWorkStatus = null
                    logApptentiveEvent()
                    ReportOutageWithPower(
                        lastUpdated = StringResource(
                            R.string.outage_last_updated,
                            dateProvider.now().monthDayTimeFormat()
                        )
                    )
                }
                // The message has three cases. With no restoration time it shows the display
                // address with its line breaks removed. If now is after the restoration time, it
                // shows the expired message. Otherwise it shows the informal day and the time of
                // the restoration. lastUpdated comes from the outage, not from the clock.
                currentOutage is ExternalReportedOutage -> {
                    analyticConstantScreenName.onNext(AnalyticsConstants.OutageScreenAnalytics.KNOWN_OUTAGE.value)
                    analyticConstantWorkStatus = currentOutage.statusShort
                    logApptentiveEvent()

                    ReportOutageWithoutPower(
                        message = when {
                            currentOutage.estimatedRestorationTime == null -> StringResource(
                                R.string.outage_report_outage_message_without_ert,
                                account.displayAddress.replace("\n", "")
                            )
                            dateProvider.now() > currentOutage.estimatedRestorationTime ->
                                StringResource(R.string.outage_report_outage_message_with_ert_expired)
                            else -> StringResource(
                                R.string.outage_report_outage_message_with_ert,
                                currentOutage.estimatedRestorationTime.informalDayResId(
                                    dateProvider.now()
                                ),
                                currentOutage.estimatedRestorationTime.timeFormat()
                            )
                        },
                        lastUpdated = StringResource(
                            R.string.outage_last_updated,
                            currentOutage.lastUpdated.monthDayTimeFormat()
                        )
                    )
                }
                currentOutage is UserReportedOutage -> {
                    analyticConstantScreenName.onNext(AnalyticsConstants.OutageScreenAnalytics.OUTAGE_STATUS.value)
                    analyticConstantWorkStatus = currentOutage.statusShort
                    logApptentiveEvent()

                    // Falls back to a default long status when the outage has no statusLong.
                    val statusLong = currentOutage.statusLong?.asResource
                        ?: StringResource(R.string.outage_status_long_default)
                    // The same three restoration time cases as the external outage branch apply
                    // here, with statusLong added to each message. For the icon, statusShort is
                    // turned into a string, stripped of every non-alphanumeric character and
                    // lowercased. So "On Site" becomes "onsite" and "On the way!" becomes
                    // "ontheway". A null statusShort becomes "null", and it and any other value
                    // give 0, which is not a valid drawable id.
                    InProgessOutageStatus(
                        message = when {
                            currentOutage.estimatedRestorationTime == null -> StringResource(
                                R.string.outage_status_title_continued_without_ert,
                                statusLong
                            )
                            dateProvider.now() > currentOutage.estimatedRestorationTime ->
                                StringResource(R.string.outage_status_expired_ert, statusLong)
                            else -> StringResource(
                                R.string.outage_status_title_continued_with_ert,
                                statusLong,
                                currentOutage.estimatedRestorationTime.informalDayResId(
                                    dateProvider.now()
                                ),
                                currentOutage.estimatedRestorationTime.timeFormat()
                            )
                        },
                        lastUpdated = StringResource(
                            R.string.outage_last_updated,
                            currentOutage.lastUpdated.monthDayTimeFormat()
                        ),
                        outageStatus = (currentOutage.statusShort
                            ?.asResource) ?: StringResource(R.string.outage_status_short_default),
                        iconStatus = when (currentOutage.statusShort.toString()
                            .replace("[^A-Za-z0-9]".toRegex(), "")
                            .toLowerCase(Locale.US)) {
                            "onsite" -> R.drawable.ic_on_site
                            "ontheway" -> R.drawable.ic_in_route
                            else -> 0
                        }
                    )
                }
                // Uses the same KNOWN_OUTAGE screen name as an active external outage.
                currentOutage is ResolvedExternallyReportedOutage -> {
                    analyticConstantScreenName.onNext(AnalyticsConstants.OutageScreenAnalytics.KNOWN_OUTAGE.value)
                    analyticConstantWorkStatus = null
                    logApptentiveEvent()
                    ResolvedOutageStatus(
                        lastUpdated = StringResource(
                            R.string.outage_last_updated,
                            currentOutage.lastUpdated.monthDayTimeFormat()
                        )
                    )
                }
                currentOutage is ResolvedUserReportedOutage -> {
                    analyticConstantScreenName.onNext(AnalyticsConstants.OutageScreenAnalytics.OUTAGE_RESOLVED.value)
                    analyticConstantWorkStatus = null
                    logApptentiveEvent()
                    ResolvedCallSupportOutageStatus(
                        lastUpdated = StringResource(
                            R.string.outage_last_updated,
                            currentOutage.lastUpdated.monthDayTimeFormat()
                        )
                    )
                }
                // NotAvailable also makes onSecondaryButtonClick reload instead of opening the
                // phone screen.
                currentOutage is NotAvailable -> {
                    analyticConstantScreenName.onNext(AnalyticsConstants.OutageScreenAnalytics.ERROR_LOADING.value)
                    analyticConstantWorkStatus = null
                    logApptentiveEvent()
                    NotAvailableStatus() }
                else -> InvalidOutageStatus
            }
        }
    ).map {
        // A NoInternetConnection error becomes UIError.NoInternet. Every other error becomes
        // UIError.General.
        when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            is Either.Left -> getUiModelError(
                if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
            )
        }
    }

    /**
     * Tracks the start of the report flow before sending the navigation event.
     */
    fun onReportOutageClick() {
        analyticsReporter.trackReportOutageStart()
        navigator.reportOutage.onNext(uiModelUnit)
    }

    /**
     * Only stores the value. A change here does not report anything by itself, so a report waits
     * for the next status computation.
     */
    fun isFragmentVisible(isVisible: Boolean) {
        isFragmentVisible.onNext(isVisible)
    }

    /**
     * Reports only when all four conditions hold. Clearing hasRefreshed afterwards stops repeated
     * status emissions from reporting again until the next outage load.
     */
    fun logApptentiveEvent() {
        if (analyticConstantScreenName.value != null && hasElectricService == true && isFragmentVisible.value!! && hasRefreshed) {
            analyticsReporter.trackOutageScreen(analyticConstantScreenName.value!!, analyticConstantWorkStatus)
            hasRefreshed = false
        }
    }

    /**
     * Takes the current outage once. A Left result is ignored. NotAvailable triggers a reload, and
     * any other outage opens the phone screen with numberToCallSupport as set by the last status
     * computation.
     */
    fun onSecondaryButtonClick() {
        val result = outage.firstOrError().subscribeBy (onSuccess = {
            it.fold({ }, { outage ->
                when(outage) {
                    NotAvailable -> refresh()
                    else -> navigator.launchPhoneNumberScreen.onNext(getUiModelSuccess(numberToCallSupport))
                }
            })
        })
        // Adding the subscription to disposables ties its lifetime to the view model.
        disposables += result
    }

    /**
     * Always opens the disconnection support number, whatever the outage state.
     */
    fun onCallDisconnectionSupportClick() {
        navigator.launchPhoneNumberScreen.onNext(getUiModelSuccess(WecPhoneNumber.DISCONNECTION_SUPPORT))
    }

    fun onReportOutageLinkClick() {
        navigator.openWebpage.onNext(getUiModelSuccess(StringResource(R.string.report_outage_link)))
    }

    /**
     * Passes the number through unchanged, unlike the WecPhoneNumber events.
     */
    fun onElectricEmergencyLinkClick(rawNumber: String) {
        navigator.launchRawPhoneNumberScreen.onNext(getUiModelSuccess(rawNumber))
    }
}
