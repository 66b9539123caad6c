/*
 * Builds the bill comparison card shown on the dashboard, pairing the selected bill with an
 * earlier bill of the same account and turning both into display text, icons and row items.
 * Whenever the selected account id changes, the card stream is rebuilt from the latest selected
 * bill, the comparison bill, the dashboard's navigation item and the selected account. It emits a
 * loading card first and ends as either a visible card or a UI error. billToBillComparisonUiItem
 * formats each bill row, and onViewUsageClick hands navigation back to the dashboard.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.getCommodityTotal
import com.solretia.weenergies.screens.billdetails.BaseBillDetailViewModel
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.dashboard.DashboardViewModel
import com.solretia.weenergies.screens.dashboard.NavigationItem
import com.solretia.weenergies.screens.datastore.selectedAccountBill
import com.solretia.weenergies.uimodels.BillComparisonItem
import com.solretia.weenergies.uimodels.EmptyBillComparisonItem
import com.solretia.weenergies.uimodels.UIBillComparison
import com.solretia.weenergies.uimodels.UILoadingBillComparisonCard
import com.solretia.weenergies.uimodels.UIVisibleBillComparisonCard
import com.solretia.weenergies.uimodels.ValidBillComparisonItem
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine4
import com.solretia.weenergies.utils.numericFormat
import com.solretia.weenergies.utils.shortMonthFormat
import io.reactivex.Flowable
import kotlin.math.abs
import kotlin.math.floor

/**
 * Shares its bill data store, date provider and spinner with BaseBillDetailViewModel. It keeps the
 * dashboard view model so it can read the selected navigation item and request navigation.
 */
class BillComparisonViewModel(
    billSelectorDataStore: BillsDataStoreWithSelection,
    private val dashboardViewModel: DashboardViewModel,
    dateProvider: DateProvider,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseBillDetailViewModel<BillComparisonViewModel>(
    billSelectorDataStore,
    dateProvider,
    loadingSpinnerViewModel
) {

    /**
     * Emits the bill currently selected for the selected account. The bill may be null, and the
     * card then has no comparison state.
     */
    private val selectedBill: Flowable<Either<DataError, Bill?>> = billSelectorDataStore.selectedAccountBill()

    /**
     * Recomputes the comparison bill whenever the selected index or the account's bill list
     * changes. Only an index below the last position gets a bill; the last or an out-of-range
     * index yields null. The same-month search scans the whole list, not only entries after the
     * index. For example, with bills [Mar 2021, Feb 2021, Mar 2020] and index 0, the result is the
     * Mar 2020 bill. Without a Mar 2020 entry, the result would be the bill at index 1.
     */
    private fun getPreviousBill(): Flowable<Either<DataError, Bill?>> =
        Flowable.combineLatest(
            billSelectorDataStore.selectedBillIndex,
            accountBills,
            Either.combine2 { selectedBillIndex: Int, currentAccountBills: List<Bill> ->
                if (selectedBillIndex < (currentAccountBills.size - 1)) {
                    // Prefer the bill from the same month one year earlier
                    var lastYearBill = currentAccountBills.firstOrNull { it.endDate.month == currentAccountBills[selectedBillIndex].endDate.month && it.endDate.year == currentAccountBills[selectedBillIndex].endDate.year - 1 }

                    // Falls back to the next list entry when no bill ends in the same month of the
                    // previous year.
                    if (lastYearBill == null && currentAccountBills.size > selectedBillIndex) {
                        lastYearBill = currentAccountBills[selectedBillIndex + 1]
                    }

                    lastYearBill
                } else {
                null
            }
            }
        )

    /**
     * Wraps each selected navigation item as a success so it can join the Either-based combine.
     * Repeated equal values are dropped, so re-selecting the same item does not rebuild the card.
     */
    private fun getNavigationItem(): Flowable<Either<DataError, NavigationItem>> =
        dashboardViewModel
            .selectedNavigationProcessor
            .map { getDataModelSuccess(it) }
            .distinctUntilChanged()

    /**
     * A getter, so each read builds a fresh stream. switchMap drops the previous account's inner
     * stream when a new account id arrives, so late values from an old account never reach the
     * card.
     */
    val billComparisonCard: Flowable<Either<UIError, UIBillComparison>> get() =
        billSelectorDataStore.accountDataStore.selectedAccountId.switchMap {
            // If the combined stream completes without emitting, NoResult is emitted instead.
            // startWith puts the loading card ahead of everything, including that error.
            Flowable
                .combineLatest(
                    selectedBill,
                    getPreviousBill(),
                    getNavigationItem(),
                    selectedAccount,
                    Either.combine4
                    { currentBill: Bill?,
                      previousBill: Bill?,
                      currentNavigationItem: NavigationItem,
                      _: Account ->

                        val currentBillTotal = currentBill.getCommodityTotal()
                        val previousBillTotal = previousBill.getCommodityTotal()

                        /**
                         * if current or previous bill is null -> no comparison state
                         */
                        val comparisonState = if (currentBill != null && previousBill != null) {
                            // Compares commodity totals. For example, current 120.50 against
                            // previous 100.00 gives TRENDING_UP, and equal totals give
                            // TRENDING_SAME.
                            when {
                                currentBillTotal < previousBillTotal -> BillComparisonState.TRENDING_DOWN
                                currentBillTotal == previousBillTotal -> BillComparisonState.TRENDING_SAME
                                else -> BillComparisonState.TRENDING_UP
                            }
                        } else {
                            null
                        }

                        // A null bill or a zero charge counts as absent. Both present, or neither
                        // present, selects the gas-and-electric wording.
                        val hasElectric = (currentBill?.electricCharges ?: 0.0) > 0.0
                        val hasGas = (currentBill?.naturalGasCharges ?: 0.0) > 0.0
                        val commoditiesDescription = when {
                            (hasGas && !hasElectric) -> StringResource(R.string.usage_bill_comparison_commodity_gas)
                            (hasElectric && !hasGas) -> StringResource(R.string.usage_bill_comparison_commodity_electric)
                            else -> StringResource(R.string.usage_bill_comparison_commodity_gas_and_electric)
                        }

                        // The absolute difference, so the wording (lower or higher) carries the
                        // direction and the amount is never negative.
                        val amountDifferenceDouble = abs(
                            currentBillTotal -
                                    previousBillTotal
                        )

                        // A whole difference such as 20.0 uses the dollars string with the Int 20.
                        // A difference such as 20.5 fails the floor check and uses the cents
                        // string with the Double.
                        val isRounded = amountDifferenceDouble == floor(amountDifferenceDouble)

                        // Each non-null state exists only when both bills are non-null, so the
                        // `!!` dereferences below cannot hit a null bill.
                        val comparisonMessage = when (comparisonState) {
                            BillComparisonState.TRENDING_DOWN -> {
                                StringResource(
                                    if (isRounded)
                                        R.string.usage_bill_comparison_lower_message_with_dollars
                                    else
                                        R.string.usage_bill_comparison_lower_message_with_cents,
                                    currentBill!!.endDate.numericFormat(),
                                    commoditiesDescription,
                                    if (isRounded) amountDifferenceDouble.toInt() else amountDifferenceDouble,
                                    previousBill!!.endDate.numericFormat()
                                )
                            }
                            BillComparisonState.TRENDING_SAME -> {
                                StringResource(
                                    R.string.usage_bill_comparison_equal_message,
                                    currentBill!!.endDate.numericFormat(),
                                    commoditiesDescription,
                                    previousBill!!.endDate.numericFormat()
                                )
                            }
                            BillComparisonState.TRENDING_UP -> {
                                StringResource(
                                    if (isRounded)
                                        R.string.usage_bill_comparison_higher_message_with_dollars
                                    else
                                        R.string.usage_bill_comparison_higher_message_with_cents,
                                    currentBill!!.endDate.numericFormat(),
                                    commoditiesDescription,
                                    if (isRounded) amountDifferenceDouble.toInt() else amountDifferenceDouble,
                                    previousBill!!.endDate.numericFormat()
                                )
                            }
                            // With no comparison state, the card carries an empty message.
                            null -> StringResource.EMPTY
                        }

                        // The title depends only on whether a comparison bill was found, not on
                        // the trend.
                        val billComparisonTitleResource = if (previousBill != null) R.string.usage_bill_comparison_title
                        else R.string.usage_bill_comparison_overview_title

                        // Only a downward trend gets the down image; equal totals and the
                        // no-comparison case both get the up image.
                        val bottomImageResource = if (comparisonState ==
                            BillComparisonState.TRENDING_DOWN
                        ) {
                            R.drawable.bill_comparison_trend_down
                        } else R.drawable.bill_comparison_trend_up


                        // The card selection and both check marks all follow whether a comparison
                        // bill exists.
                        val cardSelected = previousBill != null
                        // True only for a strict up or down trend; equal totals and a missing
                        // comparison leave it false.
                        val hideConstructs = comparisonState ==
                                BillComparisonState.TRENDING_UP ||
                                comparisonState == BillComparisonState.TRENDING_DOWN

                        val topComparisonItem: BillComparisonItem = billToBillComparisonUiItem(currentBill)
                        val topCheckMarkSelected = previousBill != null

                        val bottomComparisonItem: BillComparisonItem = billToBillComparisonUiItem(previousBill)
                        val bottomCheckMarkSelected = previousBill != null

                        // The compact rendering is used only while the dashboard shows the
                        // Overview item.
                        val shouldRenderMiniViewItem = (currentNavigationItem == NavigationItem.Overview)

                        // Cast to the common UI type so the combiner's result type matches the
                        // loading card passed to startWith.
                        UIVisibleBillComparisonCard(
                            billComparisonTitleResource,
                            comparisonMessage,
                            cardSelected,
                            bottomImageResource,
                            hideConstructs,
                            topComparisonItem,
                            topCheckMarkSelected,
                            bottomComparisonItem,
                            bottomCheckMarkSelected,
                            shouldRenderMiniViewItem
                        ) as UIBillComparison

                    })
                .switchIfEmpty(Flowable.just(getDataModelError(DataError.NoResult)))
                .startWith(getDataModelSuccess(UILoadingBillComparisonCard))
        }.map {
            // Converts the data-layer Either into a UI result. Only a missing internet connection
            // gets its own error; every other data error becomes General.
            when (it) {
                is Either.Right -> getUiModelSuccess(it.b)
                is Either.Left -> getUiModelError(
                    when {
                        it.a is DataError.NoInternetConnection -> UIError.NoInternet
                        else -> UIError.General
                    }
                )
            }
        }

    /**
     * Asks the dashboard to switch to the Usage item. That emission also reaches
     * getNavigationItem, so the card stops rendering in mini view.
     */
    fun onViewUsageClick() {
        dashboardViewModel.navigationItemSelected(NavigationItem.Usage)
    }

    /**
     * Builds one row of the card. A null bill gives the empty item. Otherwise the row shows the
     * short month and year of the end date, the commodity total formatted as USD, and the average
     * temperature.
     */
    internal fun billToBillComparisonUiItem(bill: Bill?): BillComparisonItem {

        val comparisonItem: BillComparisonItem

        if (bill == null) {
            comparisonItem = EmptyBillComparisonItem
        } else {
            val totalChargeDouble = bill.getCommodityTotal()

            val shortMonthString = shortMonthFormat(bill.endDate)
            val yearString = bill.endDate.year.toString()
            val totalChargeStringResource = StringResource(R.string.usd_format, totalChargeDouble)
            val averageTemperature = bill.averageTemperature
            val averageTemperatureStringResource =
                StringResource(R.string.temperature_format, averageTemperature)

            comparisonItem = ValidBillComparisonItem(
                shortMonthString,
                yearString,
                totalChargeStringResource,
                averageTemperatureStringResource
            )
        }
        return comparisonItem
    }

    // The comparison card does not open the bill history screen
    override fun onLaunchBillHistoryScreen(parameters: Either<UIError, BillHistoryActivity.Parameters>) {
    }
}
