/*
 * Builds the dollar-limit alert card shown on the dashboard's overview and bill tabs, and handles
 * the card's two actions. For each selected account, dollarAlertMessage combines the selected
 * bill, the dollar limit and the current tab into one card model. It emits a loading model first
 * and turns data errors into UI errors. Viewing usage switches the dashboard tab directly, while
 * editing the limit is emitted on the Navigator for a screen to observe.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.datastore.getDataModelError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.getCommodityTotal
import com.solretia.weenergies.screens.dashboard.DashboardViewModel
import com.solretia.weenergies.screens.dashboard.NavigationItem
import com.solretia.weenergies.screens.datastore.dollarLimit
import com.solretia.weenergies.screens.datastore.selectedAccountBill
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.numericFormat
import io.reactivex.Flowable
import kotlin.math.roundToInt

class DollarLimitAlertCardViewModel(
    private val billDataStore: BillsDataStoreWithSelection,
    pushDataStore: PushDataStore,
    private val dashboardViewModel: DashboardViewModel
) : BaseViewModel<DollarLimitAlertCardViewModel>() {

    /**
     * Screens subscribe to this navigator's processors to react to launch events raised by this
     * view model.
     */
    val navigator = Navigator()

    /**
     * Both streams are built once, at construction, and are reused by every subscription to
     * dollarAlertMessage.
     */
    private val selectedBill = billDataStore.selectedAccountBill()
    private val usageThreshold = billDataStore.dollarLimit(pushDataStore)

    /**
     * Only Overview and Bill selections get through, so switching to another tab leaves the card's
     * last tab value unchanged. distinctUntilChanged stops a repeated selection of the same tab
     * from rebuilding the card.
     */
    private fun getNavigationItem(): Flowable<Either<DataError, NavigationItem>> {
        return dashboardViewModel.selectedNavigationProcessor
            .filter { it == NavigationItem.Overview || it == NavigationItem.Bill }
            .map { getDataModelSuccess(it) }
            .distinctUntilChanged()
    }

    /**
     * Each read of this property builds a new stream. switchMap drops the previous account's
     * combination as soon as a new account id arrives.
     */
    val dollarAlertMessage: Flowable<Either<UIError, UiDollarAlertCard>>
        get() = billDataStore.accountDataStore.selectedAccountId.switchMap {
            // combineLatest emits only after the bill, the limit and the tab stream have each
            // produced a value, then again on every later change to any of them.
            Flowable.combineLatest(
                selectedBill,
                usageThreshold,
                getNavigationItem(),
                Either.combine3 { billResult, thresholdResult, currentNavigationItem ->

                    // Return the bill period string
                    val getPeriod = { billInfo: Bill ->
                        billInfo.endDate.numericFormat()
                    }

                    // A missing bill or a missing limit hides the card rather than reporting an
                    // error.
                    if (billResult == null || thresholdResult == null) {
                        UiDollarAlertCardHidden
                    } else {

                        // Both amounts are rounded to whole dollars before any comparison. For
                        // example, a total of 123.6 becomes 124 and a limit of 150.0 becomes 150.
                        val totalUsage = billResult.getCommodityTotal().roundToInt()
                        val threshold = thresholdResult.roundToInt()

                        /**
                         * Determine the exceeded or left over amount. If [totalUsage] is
                         * less than [threshold], we left over amount is the difference
                         * else, we exceeded above the [threshold]
                         */
                        val right = if (totalUsage < threshold) {
                            // With the amounts above, 150 - 124 gives 26 dollars left.
                            val leftOver = threshold - totalUsage
                            StringResource(R.string.usage_dollar_limit_alert_right_current_usage_message, leftOver)
                        } else {
                            // This branch also covers equality, so a total of 150 against a limit
                            // of 150 shows the exceed message with 0.
                            val exceeded = totalUsage - threshold
                            StringResource(R.string.usage_dollar_limit_alert_right_exceed_usage_message, exceeded)
                        }

                        /**
                         * Determines the body of the message, this message differs depending on the criteria.
                         *
                         * 1. If [totalUsage] is less that [threshold], display how much more the user needs to reach [threshold]
                         * 2. If [totalUsage] is equal to [threshold], display how the user met the [threshold] on the provided date.
                         * 3. If [totalUsage] is greater than [threshold], display how much the user went over the threshold from before.
                         */
                        val body = if (totalUsage < threshold) {
                            // Unlike the right-hand text, the body gives equality its own "met"
                            // message, so the two texts can differ at exactly the limit.
                            val leftOver = threshold - totalUsage
                            StringResource(R.string.usage_dollar_limit_alert_message, leftOver, getPeriod(billResult))
                        } else if (totalUsage == threshold) {
                            StringResource(R.string.usage_dollar_limit_alert_met_message, getPeriod(billResult))
                        } else {
                            val exceeded = totalUsage - threshold
                            StringResource(R.string.usage_dollar_limit_alert_exceeded_message, exceeded, getPeriod(billResult))
                        }

                        // Formats the rounded limit as dollars without cents.
                        val thresholdString = StringResource(R.string.usd_format_no_cents, threshold)
                        val totalUsageString = StringResource(
                            R.string.usage_dollar_limit_alert_left_current_usage_message,
                            totalUsage,
                            threshold
                        )

                        // If the [currentNavigationItem] is [NavigationItem.Overview], we want to hide the "View Usage" button
                        val showEditButton = currentNavigationItem == NavigationItem.Overview
                        // The accessibility description for the seekbar states the rounded limit.
                        val contentDescription = StringResource(R.string.usage_dollar_limit_seekbar_content_description,
                            threshold)
                        // The raw rounded amounts are passed along with the formatted strings, for
                        // use by controls such as the seekbar.
                        UiDollarAlertCardMessage(
                            body,
                            thresholdString,
                            totalUsageString,
                            right,
                            showEditButton,
                            contentDescription,
                            threshold,
                            totalUsage
                        )
                    }
                }
            ).switchIfEmpty(Flowable.just(getDataModelError(DataError.NoResult))).startWith(
                getDataModelSuccess(UiDollarAlertCardLoading)
            )
        }.map {
            // NoInternetConnection becomes UIError.NoInternet. Every other data error becomes
            // UIError.General, including the NoResult that is emitted when the combined stream
            // completes without any values.
            it.fold(
                { dataError ->
                    getUiModelError(
                        if (dataError is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                    )
                },
                { uiModel -> getUiModelSuccess(uiModel) })
        }


    /**
     * The Usage tab is filtered out by getNavigationItem, so this switch does not rebuild the
     * card.
     */
    fun onViewUsage() = dashboardViewModel.navigationItemSelected(NavigationItem.Usage)

    fun onUserEditDollarAmount() {
        // Emits a success Unit that an observing screen treats as the signal to open the edit
        // screen.
        navigator.launchEditDollarLimitScreen.onNext(uiModelUnit)
    }

    class Navigator : BaseNavigator<Navigator>() {
        /**
         * The processor carries Either values, so a UIError could be delivered on the same channel
         * as the launch signal.
         */
        val launchEditDollarLimitScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
    }
}
