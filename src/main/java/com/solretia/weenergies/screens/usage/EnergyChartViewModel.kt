/*
 * Drives the usage chart from the selected account's bills. Each account bills emission resets the
 * service type to BOTH and the mode to MONTHLY. The bills then pass through ServiceTypeBillFilter
 * into displayedBillsProcessor, the list from which chart state, axis maxima, tick marks and the
 * legend are derived. showAllBills and showBillComparison overwrite that list for monthly and
 * yearly mode. Choosing yearly can start a load of more months, and preselectYearlyMode returns
 * the reloaded chart to yearly. Flows typed with UIError map every DataError to UIError.General.
 */
package com.solretia.weenergies.screens.usage

import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.MAX_MONTHS_HISTORY
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.screens.billdetails.BaseBillDetailViewModel
import com.solretia.weenergies.screens.billdetails.EmptyChartStrings
import com.solretia.weenergies.screens.billdetails.UiUsageLegendItem
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountBill
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.combine5
import com.solretia.weenergies.view.EnergyBar
import com.solretia.weenergies.view.EnergyChartState
import com.solretia.weenergies.view.TickMarksInfo
import com.solretia.weenergies.view.UsageChartMode
import com.solretia.weenergies.view.UsageServiceType
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDate

private const val MIN_BILLS_FOR_COMPARISON = 13

class EnergyChartViewModel(
    billSelectorDataStore: BillsDataStoreWithSelection,
    dateProvider: DateProvider,
    private val analyticsReporter: AnalyticsReporter,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseBillDetailViewModel<EnergyChartViewModel>(
    billSelectorDataStore,
    dateProvider,
    loadingSpinnerViewModel
) {

    /**
     * Set in onSelectYearlyChart just before loadMoreMonths, then read and cleared in the
     * accountBills doOnNext in init, so it affects only the next bills emission.
     */
    private var preselectYearlyMode = false // Switch to yearly mode once the account bills are emitted again

    val navigator = Navigator()

    /**
     * Holds the current chart mode. onSelectChartMode writes it in doFinally, each accountBills
     * emission resets it to MONTHLY, and the displayedBills subscription reads it so that a yearly
     * comparison survives reloads.
     */
    private val usageChartModeProcessor: BehaviorProcessor<Either<DataError, UsageChartMode>> =
        BehaviorProcessor.createDefault(UsageChartMode.MONTHLY.dataModelSuccess)

    /**
     * Holds the bills the chart draws. The displayedBills subscription, showAllBills and
     * showBillComparison all write it, and the last write wins. The initial empty list keeps both
     * usage maxima at 0 until bills arrive.
     */
    private val displayedBillsProcessor: BehaviorProcessor<Either<DataError, List<Bill>>> =
        BehaviorProcessor.createDefault(listOf<Bill>().dataModelSuccess)

    /**
     * Internal because ServiceTypeBillFilter reads its value synchronously with value!!, and the
     * BOTH default means a value is present from construction on.
     */
    internal val usageServiceTypeProcessor: BehaviorProcessor<Either<DataError, UsageServiceType>> =
        BehaviorProcessor.createDefault(UsageServiceType.BOTH.dataModelSuccess)

    internal val emptyYearlyComparisonProcessor: BehaviorProcessor<Either<DataError, Boolean>> =
        BehaviorProcessor.createDefault(false.dataModelSuccess)

    private val selectedBill: Flowable<Either<DataError, Bill?>>

    val chartMode: Flowable<Either<UIError, UsageChartMode>>

    val emptyViewParameters: Single<Either<UIError, PromptScreenViewDecorator.Parameters>>

    private val chargeMax: Flowable<Either<DataError, Float>>

    private val chargeMaxElectric: Flowable<Either<DataError, Float>>

    val chartEmptyStateVisible: Flowable<Either<UIError, Boolean>>

    val filterServiceTypeVisibility: Flowable<Either<UIError, Boolean>>

    val filterToggleSelection: Flowable<Either<UIError, UsageServiceType>>

    /**
     * Each access builds a new combined Flowable, which emits only after the selected bill, the
     * account and the displayed bills have each emitted. When no displayed bill shares the
     * selected id, as with the initial empty list, the raw selected bill is used.
     */
    val selectedUsageLegendItems: Flowable<Either<UIError, List<UiUsageLegendItem>>>
        get() = Flowable.combineLatest(
            selectedBill,
            selectedAccount,
            displayedBillsProcessor,
            Either.combine3 { bill: Bill?, account: Account, displayedBills: List<Bill> ->
                // The selected bill as the chart shows it: the usage of the chosen service type.
                LegendItems(displayedBills.firstOrNull { it.id == bill?.id } ?: bill, account)
            }
        )
            .map {
                it.mapLeft { UIError.General }
            }

    /**
     * Emits once all five sources have emitted, then again on any change. Each access builds a
     * fresh chain, so chartState, usageServiceType and tickMarksInfo each subscribe to it
     * separately.
     */
    val _chartState: Flowable<Either<DataError, EnergyChartState>>
        get() = Flowable.combineLatest(
            displayedBillsProcessor,
            selectedBill, chargeMax, chargeMaxElectric, usageChartModeProcessor,
            Either.combine5 { displayedBills: List<Bill>, bill: Bill?, chargeMax: Float, chargeMaxElectric: Float, usageChartMode: UsageChartMode ->
                val scaleMax: Int = getScale(chargeMax.toDouble())
                val scaleElectricMax: Int = getScale(chargeMaxElectric.toDouble())

                // selected is the selected bill's position among the displayed bills, matched by
                // id. With displayed bills [A, B, C] and B selected it is 1; a bill that is not
                // displayed gives null.
                EnergyChartState(
                    mode = usageChartMode,
                    scale = scaleMax,
                    scaleElectric = scaleElectricMax,
                    chargeMax = chargeMax,
                    chargeMaxElectric = chargeMaxElectric,
                    items = displayedBills.map {
                        // A null usage draws as a 0 bar. Each bar carries its bill's endDate, the
                        // same value onBarSelected matches bills by.
                        EnergyBar(
                            it.electricUsed?.toFloat() ?: 0f,
                            it.naturalGasUsed?.toFloat() ?: 0f,
                            it.endDate
                        )
                    },
                    selected = displayedBills.indexOfFirst { it.id == bill?.id }.let { if (it != -1) it else null }
                )
            }
        )

    val chartState: Flowable<Either<UIError, EnergyChartState>>
        get() {
            return _chartState
                .map {
                    it.mapLeft { UIError.General }
                }
        }

    /**
     * Chooses which service axis to show from the current scales and the account type; errors stay
     * DataError here.
     */
    val usageServiceType: Flowable<Either<DataError, UsageServiceType>>
        get() = Flowable.combineLatest(
            _chartState,
            selectedAccount,
            Either.combine2 { state: EnergyChartState, account: Account ->
                UsageServiceTypeSelector(state, account)
            }
        )

    /**
     * Combines usageServiceType, which itself reads _chartState, with _chartState directly, so
     * this getter holds two subscriptions to _chartState.
     */
    val tickMarksInfo: Flowable<Either<UIError, TickMarksInfo>>
        get() = Flowable.combineLatest(
            usageServiceType,
            _chartState,
            Either.combine2 { serviceType: UsageServiceType, state: EnergyChartState ->
                TickMarks(serviceType, state)
            }
        )
            .map {
                it.mapLeft { UIError.General }
            }

    /**
     * Rounds the maximum up, then divides by 5 with integer division: 237.4 becomes 300 and then
     * 60, and 3 becomes 10 and then 2. A maximum of 0 gives 0, which TickMarks replaces with 2.
     */
    private fun getScale(max: Double): Int {
        // The chart axis is split into 5 tick marks
        return (roundUsageGraphValues(max) / 5)
    }

    /**
     * Built from the full account bill list, not the displayed one.
     */
    val chartEmptyStateStrings: Flowable<Either<UIError, EmptyChartStrings>>
        get() = accountBills
            .map {
                it.map { bills -> EmptyChartStrings.forBills(bills) }
                    .mapLeft { UIError.General }
            }

    /**
     * The load-more control stays visible until the months load preference equals
     * MAX_MONTHS_HISTORY.
     */
    val loadMoreVisibility: Flowable<Either<UIError, Boolean>>
        get() = billSelectorDataStore.billMonthsNumberLoadPreference
            .map {
                it.map { months -> months != MAX_MONTHS_HISTORY }
                    .mapLeft { UIError.General }
            }


    init {

        loadingSpinnerViewModel.setScreenNameResId(R.string.bottom_nav_usage)

        // Reset the scroll position whenever the selected account changes
        disposables += billSelectorDataStore.selectedAccount().subscribe {
            navigator.resetScrollPosition.onNext(uiModelUnit)
        }

        // Runs on every account bills emission, before the bills reach displayedBills. The mode is
        // reset to MONTHLY directly, which skips showAllBills. If a yearly load is pending,
        // onSelectChartMode then sees MONTHLY, calls showBillComparison and sets YEARLY.
        val accountBillsFlow = accountBills.doOnNext {
            onUsageServiceTypeClick(UsageServiceType.BOTH)
            usageChartModeProcessor.onNext(UsageChartMode.MONTHLY.dataModelSuccess)
            if (preselectYearlyMode) {
                onSelectChartMode(UsageChartMode.YEARLY)
                preselectYearlyMode = false
            }
        }

        // Recomputes whenever the bills or the service type change. The paired service type is
        // ignored, because ServiceTypeBillFilter reads the processor's current value instead.
        val displayedBills = Flowable.combineLatest(
            accountBillsFlow,
            usageServiceTypeProcessor,
            Either.combine2 { bills: List<Bill>, serviceType: UsageServiceType -> bills to serviceType }
        )
            .map {
                // Only the usage of the selected service type is shown.
                it.map { (bills, _) ->
                    ServiceTypeBillFilter(this)(bills)
                }
            }

        // Pushes the filtered list. In yearly mode it then replaces that list with the comparison,
        // so a reload or a service type change does not leave the full list showing while yearly
        // is selected.
        disposables += displayedBills.subscribeBy(
            onNext = {
                displayedBillsProcessor.onNext(it)
                if (usageChartModeProcessor.value!! == UsageChartMode.YEARLY.dataModelSuccess) {
                    showBillComparison()
                }
            }
        )

        selectedBill = billSelectorDataStore.selectedAccountBill(loadingSpinnerViewModel)

        // distinctUntilChanged hides repeated writes of the same mode, such as the MONTHLY reset
        // on each bills emission.
        chartMode = usageChartModeProcessor
            .distinctUntilChanged()
            .map {
                it.mapLeft { UIError.General }
            }

        emptyViewParameters = Single.just(
            PromptScreenViewDecorator.Parameters(
                primaryButtonVisibility = View.GONE,
                secondaryButtonVisibility = View.GONE,
                footerVisibility = View.GONE,
                headerTextId = R.string.usage_empty_header,
                bodyTextResource = StringResource(R.string.usage_empty_message),
                illustrationId = R.drawable.usage_empty_image
            ).uiModelSuccess
        )

        // Takes the largest naturalGasUsed among the displayed bills, counting null as 0; an empty
        // list also gives 0. This value feeds the gas scale, EnergyChartState.scale.
        chargeMax = displayedBillsProcessor
            .map {
                it.map { bills ->
                    bills.maxOfOrNull { bill -> bill.naturalGasUsed?.toFloat() ?: 0f } ?: 0f
                }
            }

        // Works like chargeMax, using electricUsed, and feeds scaleElectric.
        chargeMaxElectric = displayedBillsProcessor
            .map {
                it.map { bills ->
                    bills.maxOfOrNull { bill -> bill.electricUsed?.toFloat() ?: 0f } ?: 0f
                }
            }

        // Must come after selectedBill, chargeMax and chargeMaxElectric are assigned. Reading
        // chartState builds _chartState from those fields, and combineLatest rejects a null
        // source.
        chartEmptyStateVisible = chartState
            .map {
                it.map { state ->
                    state.items.isEmpty()
                }
            }

        filterServiceTypeVisibility =

            Flowable.combineLatest(
                billSelectorDataStore.selectedAccount(),
                emptyYearlyComparisonProcessor,
                Either.combine2 { account: Account, emptyYearlyComparison: Boolean -> ServiceTypeVisibility(account, emptyYearlyComparison) }
            ).map {
                it.mapLeft { UIError.General }
            }

        // distinctUntilChanged drops the repeated BOTH resets and repeat clicks on the selected
        // toggle.
        filterToggleSelection = usageServiceTypeProcessor
            .distinctUntilChanged()
            .map {
                it.mapLeft { UIError.General }
            }
    }

    override fun onLaunchBillHistoryScreen(parameters: Either<UIError, BillHistoryActivity.Parameters>) {
        navigator.launchBillHistoryScreen.onNext(parameters)
    }

    /**
     * Reads the current mode once and passes the index to selectBill as given. In yearly mode it
     * also rebuilds the comparison from the selected bill. An error value for the mode does
     * nothing.
     */
    fun onBillHistoryItemSelected(index: Int) {
        disposables += usageChartModeProcessor
            .firstOrError()
            .subscribeBy(
                onSuccess = {
                    it.map {
                        selectBill(index)
                        if (it == UsageChartMode.YEARLY) {
                            showBillComparison()
                        }
                    }
                }
            )
    }

    /**
     * The index is into the full account bill list, not into displayedBills. A result of -1 (no
     * match) or an error selects nothing.
     */
    fun onBarSelected(dateId: LocalDate) {

        disposables +=
            accountBills
                .map {
                    it.map { bills -> bills.indexOfFirst { bill -> bill.endDate == dateId } }
                }
                .firstOrError()
                .subscribeBy(
                    onSuccess = {
                        it.map {
                            if (it >= 0) {
                                selectBill(it)
                            }
                        }
                    }
                )
    }

    fun onSelectMonthlyChart() {
        onSelectChartMode(UsageChartMode.MONTHLY)
    }

    /**
     * Switches to yearly first, then reads the months load preference once. If it is not
     * MAX_MONTHS_HISTORY, this reports analytics, sets the flag and loads more months; otherwise
     * only the mode changes.
     */
    fun onSelectYearlyChart() {
        onSelectChartMode(UsageChartMode.YEARLY)
        disposables += billSelectorDataStore.billMonthsNumberLoadPreference
            .firstOrError()
            .subscribeBy(
                onSuccess = {
                    it.map {
                        if (it.toLong() != MAX_MONTHS_HISTORY) {
                            analyticsReporter.trackYearlyUsage()
                            // Set only for the reload started here, and before it, so that reload
                            // switches back to yearly once the extra months arrive.
                            preselectYearlyMode = true
                            billSelectorDataStore.loadMoreMonths()
                        }
                    }
                }
            )
    }

    fun loadMaxMonths() {
        billSelectorDataStore.loadMoreMonths()
        analyticsReporter.trackLoadMoreMonths()
    }

    /**
     * Reads the current mode once. doFinally writes selectedMode after success or error, so the
     * mode is set even when the held value is an error. The list is rebuilt only when the mode
     * actually changes.
     */
    private fun onSelectChartMode(selectedMode: UsageChartMode) {
        disposables += usageChartModeProcessor
            .firstOrError()
            .doFinally { usageChartModeProcessor.onNext(selectedMode.dataModelSuccess) }
            .subscribeBy(
                onSuccess = {
                    it.map { currentMode ->
                        if (currentMode != selectedMode) {
                            if (selectedMode == UsageChartMode.YEARLY) showBillComparison() else showAllBills()
                        }
                    }
                }
            )
    }

    /**
     * Takes the first account bills emission and shows every bill sorted by endDate, oldest first;
     * an error is passed on unchanged.
     */
    internal fun showAllBills() {
        disposables += accountBills
            .firstOrError()
            .subscribeBy(
                onSuccess = {
                    val filteredBills = it.map { bills -> bills.sortedBy { bill -> bill.endDate } }
                    displayedBillsProcessor.onNext(filteredBills)
                }
            )
    }

    /**
     * Keeps the bills whose endDate month equals the selected bill's: month 3 gives every month-3
     * bill from each year, sorted oldest first. A null selection or a null end date matches only
     * bills without an endDate.
     */
    internal fun showBillComparison() {

        disposables +=
            Flowable.combineLatest(
                accountBills,
                selectedBill,
                Either.combine2 { bills: List<Bill>, selected: Bill? ->
                    bills.filter { bill -> bill.endDate?.monthValue == selected?.endDate?.monthValue }
                }
            )
                .firstOrError()
                .subscribeBy(

                    onSuccess = {
                        val filteredBills = it.map { bills -> bills.sortedBy { bill -> bill.endDate } }
                        displayedBillsProcessor.onNext(filteredBills)
                    }
                )
    }

    /**
     * Each click re-emits, which recomputes displayedBills through combineLatest.
     */
    fun onUsageServiceTypeClick(usageServiceTypeClicked: UsageServiceType) {
        usageServiceTypeProcessor.onNext(usageServiceTypeClicked.dataModelSuccess)
    }

    /**
     * Rounds a usage value up to the next multiple of 10, 100, 1000 or 10000
     *
     * toRound values as below
     *
     * case 1: 0 <= toRound <= 100      : round up to a multiple of 10
     * case 2: 100 < toRound <= 1000    : round up to a multiple of 100
     * case 3: 1000 < toRound <= 9999   : round up to a multiple of 1000
     * case 4: toRound > 9999           : round up to a multiple of 10000
     *
     * negative values give 0
     *
     * @param toRound value to round up
     * @return rounded up value
     */
    private fun roundUsageGraphValues(toRound: Double): Int = when {
        (toRound in 0.0..100.0) -> {
            // rint rounds to the nearest whole number first: 37.4 becomes 37, 37 % 10 = 7, and 10
            // - 7 + 37 = 40, while 40 stays 40.
            if (Math.rint(toRound).toInt() % 10 == 0) Math.rint(toRound).toInt() else 10 - (Math.rint(toRound)
                .toInt() % 10) + Math.rint(toRound).toInt()
        }

        (toRound > 100.0 && toRound <= 1000.0) -> {
            // For 237.4: rint gives 237, and 100 - 37 + 237 = 300.
            if (Math.rint(toRound).toInt() % 100 == 0) Math.rint(toRound).toInt() else 100 - (Math.rint(toRound)
                .toInt() % 100) + Math.rint(toRound).toInt()
        }

        (toRound > 1000.0 && toRound <= 9999.0) -> {
            // 2500 gives 1000 - 500 + 2500 = 3000; 9999 gives 10000.
            if (Math.rint(toRound).toInt() % 1000 == 0) Math.rint(toRound).toInt() else 1000 - (Math.rint(toRound)
                .toInt() % 1000) + Math.rint(toRound).toInt()
        }

        (toRound > 9999.0) -> {
            // 12000 gives 10000 - 2000 + 12000 = 20000.
            if (Math.rint(toRound).toInt() % 10000 == 0) Math.rint(toRound).toInt() else 10000 - (Math.rint(toRound)
                .toInt() % 10000) + Math.rint(toRound).toInt()
        }

        else -> 0
    }

    /**
     * Carries the navigation events for opening bill history and resetting the scroll position.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val launchBillHistoryScreen =
            NavigatorProcessor.create<Either<UIError, BillHistoryActivity.Parameters>>()

        val resetScrollPosition =
            NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
