/*
 * Turns the currently selected bill into a stream of usage summary cards for display. The
 * selected-bill stream is built once at construction from the data store and spinner, and every
 * read of summaryCard maps it afresh. Failures become UI error models. A bill yields either an
 * invisible card, or a visible card with optional gas and electric sections plus a date range and
 * a total.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceChargeType
import com.solretia.weenergies.models.getCommodityTotal
import com.solretia.weenergies.screens.datastore.selectedAccountBill
import com.solretia.weenergies.uimodels.toDollarAmountResource
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.numericFormat
import io.reactivex.Flowable

/**
 * Viewmodel for showing a card displaying usage information about the selected bill.
 */
class UsageSummaryCardViewModel(
    billSelectorDataStore: BillsDataStoreWithSelection,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
) : BaseViewModel<UsageSummaryCardViewModel>() {

    /**
     * Built once per view model, so every read of summaryCard maps this same selection source.
     */
    private val selectedBill = billSelectorDataStore.selectedAccountBill(
        loadingSpinnerViewModel = loadingSpinnerViewModel,
    )
    val summaryCard: Flowable<Either<UIError, UiUsageSummaryCard>> get() {
        return selectedBill.map {
            it.fold({ error ->
                getUiModelError(
                    when {
                        // Only a missing connection becomes NoInternet; every other data error
                        // collapses to General.
                        error is DataError.NoInternetConnection && UIError.General is UIError.General -> UIError.NoInternet
                        else -> UIError.General
                    }
                )
            }, { bill ->
                val card: UiUsageSummaryCard = if (bill?.electricUsed == null && bill?.naturalGasUsed == null) {
                    // A null bill lands here too, since both safe calls then give null.
                    UiUsageSummaryCardInvisible
                } else {
                    // Takes the first electric charge item; with no such item or null items, the
                    // average below falls back to the text 0.0.
                    val avgDailyElectricUsage = bill.items?.firstOrNull {
                        it.type == ServiceChargeType.ElectricBill
                    }?.avgUsage
                    val avgDailyGasUsage = bill.items?.firstOrNull {
                        it.type == ServiceChargeType.GasBill
                    }?.avgUsage
                    // A section exists only when usage is known and charges are above zero: usage
                    // 30.0 with charges 0.0 gives null, which hides gas.
                    val gasData = if (bill.naturalGasUsed != null && bill.naturalGasCharges != null && bill.naturalGasCharges > 0.0) {
                        UsageData(
                            bill.naturalGasCharges.toDollarAmountResource,
                            bill.naturalGasUsed.toResourceOneDecimal,
                            avgDailyGasUsage?.toResourceTwoDecimals ?: StringResource.wrap("0.0"),
                        )
                    } else {
                        null
                    }
                    // Same rule as gas, but usage is shown through toString rather than the
                    // one-decimal format resource.
                    val electricData = if (bill.electricUsed != null && bill.electricCharges != null && bill.electricCharges > 0.0) {
                        UsageData(
                            bill.electricCharges.toDollarAmountResource,
                            StringResource.wrap(bill.electricUsed.toString()),
                            avgDailyElectricUsage?.toResourceTwoDecimals ?: StringResource.wrap("0.0"),
                        )
                    } else {
                        null
                    }
                    // Both sections can be null here: electric usage 5.0 with zero charges and no
                    // gas usage still yields a visible card.
                    UiUsageSummaryCardVisible(
                        gasUsage = gasData,
                        electricityUsage = electricData,
                        summaryDate = StringResource(R.string.bill_history_past, bill.startDate.numericFormat(), bill.endDate.numericFormat()),
                        summaryDateContentDescription = StringResource(
                            R.string.date_range_content_description,
                            bill.startDate.numericFormat(),
                            bill.endDate.numericFormat(),
                        ),
                        commodityTotal = bill.getCommodityTotal().toDollarAmountResource,
                    )
                }
                card.getUiModelSuccess()
            })
        }
    }
}
