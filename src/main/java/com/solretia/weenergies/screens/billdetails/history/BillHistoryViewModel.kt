/*
 * Turns the account's bills into list rows for the bill history screen and exposes the nickname,
 * the preselected index and the visibility of "load more". billList maps each emission of
 * accountBills either to a list of BillHistoryListItem or to a UI error. A lost connection becomes
 * NoInternet, and any other data error becomes General. loadMaxMonths asks the data store for more
 * months and logs the action for analytics.
 */
package com.solretia.weenergies.screens.billdetails.history

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.MAX_MONTHS_HISTORY
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.billdetails.BaseBillDetailViewModel
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.numericFormat
import io.reactivex.Flowable
import io.reactivex.Single

class BillHistoryViewModel constructor(
    accountNickname: String,
    billDataStore: BillsDataStoreWithSelection,
    private val selectedBillIndex: Int,
    isFromUsage: Boolean,
    dateProvider: DateProvider,
    private val analyticsReporter: AnalyticsReporter,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseBillDetailViewModel<BillHistoryViewModel>(billDataStore, dateProvider, loadingSpinnerViewModel) {

    /**
     * Left empty, so this view model takes no action on that launch event.
     */
    override fun onLaunchBillHistoryScreen(parameters: Either<UIError, BillHistoryActivity.Parameters>) {}

    /**
     * Appending Single.never() keeps this stream from completing after accountBills ends, so
     * subscribers never get a completion signal.
     */
    val billList: Flowable<Either<UIError, List<BillHistoryListItem>>> = accountBills
        .concatWith(Single.never())
        .map { e ->
            when (e) {
                is Either.Right -> e.b.mapIndexed { index, it ->
                    val isSelected = index == selectedBillIndex
                    // Only the first bill in the list gets the selected label format. isSelected,
                    // which drives the highlight, comes from selectedBillIndex instead.
                    val format = if (index == 0) {
                        R.string.bill_history_item_selected
                    } else {
                        R.string.bill_history_item_default
                    }
                    BillHistoryListItem(
                        formattedDate = it.issueDate.numericFormat(),
                        formatResource = format,
                        amount = it.total,
                        isSelected = isSelected,
                        isFromUsage = isFromUsage,
                        gasUsage = it.naturalGasUsed,
                        electricUsage = it.electricUsed
                    )
                }.uiModelSuccess
                is Either.Left -> (if (e.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
            }
        }

    /**
     * Both values are fixed at construction and emitted once as successes.
     */
    val accountNickname: Single<Either<UIError, String>> = Single.just(accountNickname.uiModelSuccess)
    val selectedItem: Single<Either<UIError, Int>> = Single.just(selectedBillIndex.uiModelSuccess)

    /**
     * This is a getter, so each read builds a new mapped stream over the preference.
     */
    val loadMoreVisibility: Flowable<Either<UIError, Boolean>> get() {
        return billSelectorDataStore
            .billMonthsNumberLoadPreference
            .map { r ->
                // "Load more" is hidden once the preference is at 25 months
                when (val visible = r.map { it != MAX_MONTHS_HISTORY }) {
                    is Either.Right -> visible.b.uiModelSuccess
                    is Either.Left -> (if (visible.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            }
    }

    fun loadMaxMonths() {
        billSelectorDataStore.loadMoreMonths()
        analyticsReporter.trackLoadMoreMonths()
    }
}
