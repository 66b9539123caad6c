/*
 * Builds the cost chart's display state from the account's bills, the selected bill, the budget
 * billing status and a monthly or yearly mode. Two BehaviorProcessors hold the current mode and
 * the bills to draw, and chartState combines them with the selected bill, the largest bill total
 * and the budget amount into one CostChartState. Each new bill list resets the mode to monthly and
 * shows all bills, while a switch to yearly replaces the drawn bills with a two-bill comparison.
 * DataError values become UIError values for the fragment: NoInternetConnection maps to NoInternet
 * and every other error to General. Navigation requests go out through the nested Navigator's
 * processors.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import arrow.core.Option
import arrow.core.toOption
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.MAX_MONTHS_HISTORY
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.commodityTotal
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountBill
import com.solretia.weenergies.uimodels.toDollarAmountResource
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine5
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.view.CostBar
import com.solretia.weenergies.view.CostChartState
import com.solretia.weenergies.view.UsageChartMode
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.processors.BehaviorProcessor
import org.threeten.bp.LocalDate

/**
 * Chart scale steps and the charge thresholds that choose them: a maximum below 750 uses 50, below
 * 1500 uses 100, and anything higher uses 500, matching what getScale computes.
 */
const val COST_CHART_SCALE_S = 50
const val COST_CHART_SCALE_M = 100
const val COST_CHART_SCALE_L = 500
/**
 * With at least this many bills, the empty yearly chart shows no short-history body; 13 is the
 * smallest count that lets the comparison reach a bill 12 places after the selected one.
 */
const val COST_MIN_BILLS_FOR_COMPARISON = 13

const val COST_CHARGE_THRESHOLD_LOW = 750
const val COST_CHARGE_THRESHOLD_HIGH = 1500

class CostChartViewModel(
    billSelectorDataStore: BillsDataStoreWithSelection,
    private val paymentOptionsDataStore: PaymentOptionsDataStore,
    dateProvider: DateProvider,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val analyticsReporter: AnalyticsReporter
) : BaseBillDetailViewModel<CostChartViewModel>(billSelectorDataStore, dateProvider, loadingSpinnerViewModel) {

    /**
     * Current chart mode, starting at monthly; BehaviorProcessor replays the latest mode to each
     * new subscriber, and the firstOrError reads below depend on that.
     */
    private val usageChartModeProcessor =
        BehaviorProcessor.createDefault<Either<DataError, UsageChartMode>>(UsageChartMode.MONTHLY.dataModelSuccess)
    /**
     * Bills that are actually drawn: all bills in monthly mode, or the two-bill comparison in
     * yearly mode; starts empty.
     */
    private val displayedBillsProcessor =
        BehaviorProcessor.createDefault<Either<DataError, List<Bill>>>(emptyList<Bill>().dataModelSuccess)

    private val accountsDataStore = billSelectorDataStore.accountDataStore
    val navigator = Navigator()

    /**
     * The selected account's selected bill, with loading shown through the spinner view model.
     */
    private val selectedBill = billSelectorDataStore.selectedAccountBill(loadingSpinnerViewModel)

    /**
     * As a getter, every access builds a new stream, and each subscription fetches the budget
     * billing status again for the selected account. Enrolled accounts use the current budget
     * amount, accounts that can enroll use the calculated amount, and any other case, including
     * missing content, gives null.
     */
    private val budgetLineValue: Flowable<Either<DataError, Double?>>
        get() = accountsDataStore.selectedAccountId.flatMapSingle {
            it.flatMapSingle { accountId ->
                paymentOptionsDataStore.getBudgetBillingStatus(accountId).monitoredBy(loadingSpinnerViewModel)
            }
        }
            .map {
                it.map { status ->
                    val content = status.content
                    when {
                        content?.isEnrolled == true -> content.currentBudgetAmount
                        content?.canEnroll == true -> content.calculatedBudgetAmount
                        else -> null
                    }
                }
            }

    /**
     * One legend entry per commodity with a positive charge, electric before gas; a null bill, or
     * charges of zero or less, give an empty list.
     */
    val selectedUsageLegendItems: Flowable<Either<UIError, List<UiUsageLegendItem>>> = selectedBill
        .map {
            when (it) {
                is Either.Left -> (
                        if (it.a is DataError.NoInternetConnection)
                            UIError.NoInternet
                        else
                            UIError.General
                        ).uiModelError
                is Either.Right -> {
                    val bill = it.b
                    val usageLegendItemList = mutableListOf<UiUsageLegendItem>()
                    bill?.electricCharges?.takeIf { it > 0 }?.let {
                        usageLegendItemList.add(
                            UiUsageLegendItem(
                                R.color.chart_electric_color,
                                StringResource(
                                    R.string.usage_summary_electric_amount,
                                    it.toDollarAmountResource
                                )
                            )
                        )
                    }
                    bill?.naturalGasCharges?.takeIf { it > 0 }?.let {
                        usageLegendItemList.add(
                            UiUsageLegendItem(
                                R.color.chart_gas_color,
                                StringResource(
                                    R.string.usage_summary_gas_amount,
                                    it.toDollarAmountResource
                                )
                            )
                        )
                    }
                    usageLegendItemList.uiModelSuccess
                }
            }
        }

    /**
     * distinctUntilChanged drops repeated values, so picking the mode that is already current
     * emits nothing here.
     */
    val chartMode: Flowable<Either<UIError, UsageChartMode>> = usageChartModeProcessor.distinctUntilChanged()
        .map {
            when (it) {
                is Either.Left -> (
                        if (it.a is DataError.NoInternetConnection)
                            UIError.NoInternet
                        else
                            UIError.General
                        ).uiModelError
                is Either.Right -> it.b.uiModelSuccess
            }
        }

    /**
     * As a getter, each subscriber gets its own combination; combineLatest waits until all five
     * sources have emitted once and then recomputes whenever any of them changes.
     */
    val chartState: Flowable<Either<UIError, CostChartState>>
        get() {
            val modelData = Flowable.combineLatest(
                displayedBillsProcessor,
                selectedBill,
                chargeMax,
                budgetLineValue,
                usageChartModeProcessor,
                Either.combine5 { displayedBills: List<Bill>, selectedBill: Bill?, chargeMax: Float, budgetLineValue: Double?, chartMode: UsageChartMode ->
                    val scale = getScale(chargeMax.toDouble(), budgetLineValue)
                    // A missing charge draws as 0, and each bar is keyed by the bill's end date,
                    // which onBarSelected later matches.
                    val costBars = displayedBills.map {
                        val electricCharge = it.electricCharges?.toFloat() ?: 0f
                        val gasCharge = it.naturalGasCharges?.toFloat() ?: 0f
                        CostBar(
                            electricCharge,
                            gasCharge,
                            it.endDate
                        )
                    }
                    // Index of the selected bill among the drawn bills, or null when it is not
                    // drawn; both lookups compare with equals.
                    val selectedItem =
                        if (displayedBills.contains(selectedBill)) {
                            displayedBills.indexOf(selectedBill)
                        } else {
                            null
                        }

                    CostChartState(
                        chartMode,
                        scale,
                        chargeMax,
                        costBars,
                        selectedItem,
                        budgetLineValue?.toFloat()
                    )
                })

            return modelData.map {
                when (it) {
                    is Either.Left -> (
                            if (it.a is DataError.NoInternetConnection)
                                UIError.NoInternet
                            else
                                UIError.General
                            ).uiModelError
                    is Either.Right -> it.b.uiModelSuccess
                }
            }
        }

    /**
     * Largest commodityTotal across all the account's bills, not only the drawn ones, or 0 for an
     * empty list. It must stay declared before chartEmptyStateVisible, whose initializer reads
     * chartState and through it this field.
     */
    private val chargeMax: Flowable<Either<DataError, Float>> = accountBills.map {
        it.map { bills ->
            bills.map { bill -> bill.commodityTotal }.maxOrNull()?.toFloat() ?: 0f
        }
    }

    /**
     * Uses the same branches as budgetLineValue but yields the formatted note, or an empty Option
     * when there is no budget amount; as a getter, it also fetches the status once per
     * subscription.
     */
    val budgetLineText: Flowable<Either<UIError, Option<StringResource>>>
        get() = accountsDataStore.selectedAccountId.flatMapSingle {
            it.flatMapSingle { accountId ->
                paymentOptionsDataStore.getBudgetBillingStatus(accountId).monitoredBy(loadingSpinnerViewModel)
            }
        }
            .map {
                it.map { status ->
                    val content = status.content
                    when {
                        content?.isEnrolled == true -> StringResource(
                            R.string.bill_budget_line_enrolled_amount_note,
                            content.currentBudgetAmount.toDollarAmountResource
                        ).toOption()
                        content?.canEnroll == true -> StringResource(
                            R.string.bill_budget_line_can_enroll_amount_note,
                            content.calculatedBudgetAmount.toDollarAmountResource
                        ).toOption()
                        else -> Option.empty()
                    }
                }
            }.map {
                when (it) {
                    is Either.Left -> (
                            if (it.a is DataError.NoInternetConnection)
                                UIError.NoInternet
                            else
                                UIError.General
                            ).uiModelError
                    is Either.Right -> it.b.uiModelSuccess
                }
            }

    /**
     * true exactly when a note string exists; it subscribes to budgetLineText again, so it
     * triggers its own status fetch.
     */
    val budgetLineVisibility: Flowable<Either<UIError, Boolean>>
        get() = budgetLineText.map { it.map { it.isDefined() } }

    /**
     * Example: a largest charge of 820 with a budget of 600 gives a max of 820, which is not below
     * 750 but is below 1500, so the scale is 100; a null budget counts as 0.
     */
    private fun getScale(maxCharges: Double, budgetLine: Double?): Int {
        val max = Math.max(maxCharges, budgetLine ?: 0.0)
        return when {
            max < 750 -> 50
            max < 1500 -> 100
            else -> 500
        }
    }

    /**
     * Built once from the chartState getter; only yearly mode with fewer than two bars counts as
     * empty, for instance when fewer than 13 bills lie from the selected bill onward.
     */
    val chartEmptyStateVisible: Flowable<Either<UIError, Boolean>> = chartState.map {
        it.map { state -> state.mode == UsageChartMode.YEARLY && state.items.size < 2 }
    }

    /**
     * The title never changes; the body asks for more history when the account has fewer than
     * COST_MIN_BILLS_FOR_COMPARISON bills, so 8 bills get the short-history body and 13 get EMPTY.
     */
    val chartEmptyStateStrings: Flowable<Either<UIError, EmptyChartStrings>>
        get() = accountBills.map {
            it.map {
                EmptyChartStrings(
                    title = StringResource(R.string.usage_empty_chart_title),
                    body = if (it.size >= COST_MIN_BILLS_FOR_COMPARISON) StringResource.EMPTY else StringResource(R.string.usage_empty_chart_short_history_body)
                )
            }
        }
            .map {
                when (it) {
                    is Either.Left -> (
                            if (it.a is DataError.NoInternetConnection)
                                UIError.NoInternet
                            else
                                UIError.General
                            ).uiModelError
                    is Either.Right -> it.b.uiModelSuccess
                }
            }

    /**
     * Load-more stays visible until the stored months preference equals MAX_MONTHS_HISTORY.
     */
    val loadMoreVisibility: Flowable<Either<UIError, Boolean>>
        get() = billSelectorDataStore.billMonthsNumberLoadPreference
            .map { it.map { it != MAX_MONTHS_HISTORY } }
            .map {
                when (it) {
                    is Either.Left -> (
                            if (it.a is DataError.NoInternetConnection)
                                UIError.NoInternet
                            else
                                UIError.General
                            ).uiModelError
                    is Either.Right -> it.b.uiModelSuccess
                }
            }

    /**
     * Sends bill history launch requests from the base class to this view model's navigator.
     */
    override fun onLaunchBillHistoryScreen(parameters: Either<UIError, BillHistoryActivity.Parameters>) {
        navigator.launchBillHistoryScreen.onNext(parameters)
    }

    /**
     * Set by onSelectYearlyChart before a reload so that the next bill list switches back to
     * yearly; cleared once it has been used.
     */
    private var preselectYearlyMode = false

    init {

        // Labels the shared loading spinner with this screen's name.
        loadingSpinnerViewModel.setScreenNameResId(R.string.bottom_nav_mybill)

        // Scroll the chart back to start when the account changes
        disposables += billSelectorDataStore.selectedAccount()
            .subscribe { navigator.resetScrollPosition.onNext(uiModelUnit) }

        // Every new bill list first forces monthly mode and shows all bills; the pending yearly
        // switch then sees monthly as the current mode and so builds the comparison.
        disposables += accountBills
            .subscribeBy(onNext = {
                usageChartModeProcessor.onNext(UsageChartMode.MONTHLY.dataModelSuccess)
                displayedBillsProcessor.onNext(it)
                if (preselectYearlyMode) {
                    onSelectChartMode(UsageChartMode.YEARLY)
                    preselectYearlyMode = false
                }
            })
    }

    /**
     * Reads the current mode once. In yearly mode the comparison is rebuilt after the selection,
     * so it starts from the newly chosen bill; an error mode ignores the choice.
     */
    fun onBillHistoryItemSelected(index: Int) {
        disposables += usageChartModeProcessor.firstOrError().subscribeBy {
            when (it) {
                is Either.Right -> {
                    val mode = it.b
                    selectBill(index)
                    if (mode == UsageChartMode.YEARLY) {
                        showBillComparison()
                    }
                }
                is Either.Left -> return@subscribeBy
            }
        }
    }

    fun onSelectMonthlyChart() =
        onSelectChartMode(UsageChartMode.MONTHLY)

    /**
     * Finds the first bill whose end date matches the tapped bar; no match gives -1 and nothing is
     * selected, and an error from the bills stream is ignored.
     */
    fun onBarSelected(dateId: LocalDate) {
        disposables += accountBills.map {
            it.map { bills -> bills.indexOfFirst { it.endDate == dateId } }
        }
            .firstOrError()
            .subscribeBy {
                when (it) {
                    is Either.Right -> run {
                        val index = it.b
                        if (index >= 0) {
                            selectBill(index)
                        }
                    }
                    is Either.Left -> return@subscribeBy
                }
            }
    }

    /**
     * Asks the store for more months and records the event; the longer list then arrives through
     * accountBills.
     */
    fun loadMaxMonths() {
        billSelectorDataStore.loadMoreMonths()
        analyticsReporter.trackLoadMoreMonths()
    }

    fun onSelectYearlyChart() {
        onSelectChartMode(UsageChartMode.YEARLY)
        // Load the full history unless the maximum number of months is already loaded
        disposables += billSelectorDataStore.billMonthsNumberLoadPreference.firstOrError()
            .subscribeBy(onSuccess = {
                when (it) {
                    is Either.Right -> {
                        // Nothing reloads when the full history is already loaded, so
                        // preselectYearlyMode stays false in that case.
                        if (it.b != MAX_MONTHS_HISTORY) {
                            analyticsReporter.trackYearlyUsage()
                            // Set only for the reload started here, and before it, so that reload
                            // switches back to yearly once the extra months arrive.
                            preselectYearlyMode = true
                            billSelectorDataStore.loadMoreMonths()
                        }
                    }
                    is Either.Left -> return@subscribeBy
                }
            })
    }

    /**
     * Records the tap, then asks the fragment to open payment options.
     */
    fun onBudgetBillingNoteClick() {
        analyticsReporter.trackManageBillingPayment()
        navigator.launchManageBillingScreen.onNext(uiModelUnit)
    }

    /**
     * Reads the mode before the change; doFinally pushes the new mode only after the callback has
     * run, so currentMode is always the old value. Monthly to yearly builds the comparison and
     * yearly to monthly restores all bills; a same-mode pick only re-pushes the mode, and an error
     * still pushes it.
     */
    private fun onSelectChartMode(selectedMode: UsageChartMode) {
        disposables += usageChartModeProcessor.firstOrError()
            .doFinally { usageChartModeProcessor.onNext(selectedMode.dataModelSuccess) }
            .subscribeBy {
                when (it) {
                    is Either.Right -> {
                        val currentMode = it.b
                        when {
                            selectedMode == UsageChartMode.YEARLY && currentMode == UsageChartMode.MONTHLY -> showBillComparison()
                            selectedMode == UsageChartMode.MONTHLY && currentMode == UsageChartMode.YEARLY -> showAllBills()
                        }
                    }
                    is Either.Left -> return@subscribeBy
                }
            }
    }

    /**
     * Replaces the drawn bills with the latest full list.
     */
    internal fun showAllBills() {
        disposables += accountBills.firstOrError().subscribeBy { displayedBillsProcessor.onNext(it) }
    }

    /**
     * Keeps the selected bill and every bill after it, splits that run into chunks of 12, and
     * takes the first bill of each chunk, at most two. Example: with 20 bills and the selected one
     * at index 3, 17 bills remain, the chunks start at indexes 3 and 15, and those two are drawn.
     * A selected bill that is not in the list gives an empty list.
     */
    internal fun showBillComparison() {
        disposables += Flowable.combineLatest(
            accountBills,
            selectedBill,
            Either.combine2 { bills: List<Bill>, selectedBill: Bill? ->
                mutableListOf<Bill>().apply {
                    var addedSelectedBill = false

                    for (bill in bills) {
                        if (addedSelectedBill) {
                            add(bill)
                        } else if (bill == selectedBill) {
                            add(bill)
                            addedSelectedBill = true
                        }
                    }
                }.chunked(size = 12, transform = { it.first() })
                    .take(2)
            })
            .firstOrError()
            .subscribeBy {
                // Only the first combined result is pushed, so later selection changes do not
                // rebuild the comparison by themselves.
                displayedBillsProcessor.onNext(it)
            }
    }

    /**
     * Event channels the fragment subscribes to for navigation; each one carries an Either, so
     * errors travel the same path.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val launchBillHistoryScreen =
            NavigatorProcessor.create<Either<UIError, BillHistoryActivity.Parameters>>()

        val resetScrollPosition = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchManageBillingScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
    }

}
