/*
 * Supplies the display values for the budget billing card on the overview screen. The budget
 * billing status is fetched once for the selected account through the inherited refresher, and the
 * selected bill comes from the bill selector store. Each public property maps one of these two
 * streams into a formatted value and converts data errors into UI errors with toUiModel. Tapping
 * manage budget billing sends an event through the navigator's processor, which the view observes.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.screens.billdetails.BaseBillDetailViewModel
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.datastore.selectedAccountBill
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.numericFormat
import io.reactivex.Flowable

class OverviewBudgetBillingCardViewModel(
    private val accountsDataStore: AccountsDataStore,
    private val paymentOptionsDataStore: PaymentOptionsDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    billSelectorDataStore: BillsDataStoreWithSelection,
    dateProvider: DateProvider
) : BaseBillDetailViewModel<OverviewBudgetBillingCardViewModel>(
    billSelectorDataStore,
    dateProvider,
    loadingSpinnerViewModel
) {

    /**
     * Created once per view model, so the view subscribes to this same instance for every
     * navigation event.
     */
    val navigator: Navigator = Navigator()

    private val selectedBill: Flowable<Either<DataError, Bill?>> =
        billSelectorDataStore.selectedAccountBill(loadingSpinnerViewModel)

    /**
     * The status call is registered through refresher.addSingle, and the loading spinner is kept
     * in step with it through monitoredBy.
     */
    private val budgetBillingStatus: Flowable<Either<DataError, BudgetBillingStatus>> =
        refresher.addSingle {
            // Only the first emitted account id is used, and firstOrError turns an account stream
            // that completes without a value into an error. The id arrives as an Either, so
            // flatMapSingle runs the status request on it.
            accountsDataStore.getSelectedAccountId().firstOrError().flatMap {
                it.flatMapSingle { accountId ->
                    paymentOptionsDataStore.getBudgetBillingStatus(accountId)
                        .monitoredBy(loadingSpinnerViewModel)
                }
            }
        }

    /**
     * Each read of this getter builds a new mapped chain on the shared status stream. If the
     * status has no content, the amount falls back to 0.0 and is still formatted with usd_format.
     */
    val budgetAmount: Flowable<Either<UIError, StringResource>> get() {
        return budgetBillingStatus.map { result ->
            result.map { budgetBillingStatus ->
                StringResource(
                    R.string.usd_format,
                    budgetBillingStatus.content?.currentBudgetAmount ?: 0.0
                )
            }.toUiModel()
        }
    }

    /**
     * Reads the selected bill instead of the budget status. A null bill or missing budgetDetails
     * shows 0.0.
     */
    val actualAmount: Flowable<Either<UIError, StringResource>> get() {
        return selectedBill.map { result ->
            result.map { bill ->
                StringResource(R.string.usd_format, bill?.budgetDetails?.total ?: 0.0)
            }.toUiModel()
        }
    }

    val cardTopMessage: Flowable<Either<UIError, StringResource>> get() {
        return budgetBillingStatus.map { result ->
            result.map { budgetBillingStatus ->
                val amount = budgetBillingStatus.content?.settlementAmount ?: 0.0
                // The sign of the settlement amount picks the wording. For -12.5 the minus sign is
                // removed, giving "12.5" with the lower wording. For 12.5 it gives "12.5" with the
                // higher wording. An amount of 0.0, missing content or NaN falls through to the
                // zero message. The number comes from Double.toString, not the currency format.
                when {
                    amount < 0.0 -> {
                        StringResource(
                            R.string.budget_billing_contextual_card_message_body_top,
                            StringResource.wrap(
                                amount.toString().replace("-", "")
                            ),
                            StringResource(R.string.budget_billing_contextual_card_message_body_top_lower)
                        )
                    }
                    amount > 0.0 -> {
                        StringResource(
                            R.string.budget_billing_contextual_card_message_body_top,
                            StringResource.wrap(amount.toString()),
                            StringResource(R.string.budget_billing_contextual_card_message_body_top_higher)
                        )
                    }
                    else -> {
                        StringResource(R.string.budget_billing_contextual_card_message_body_top_zero)
                    }
                }
            }.toUiModel()
        }
    }

    /**
     * When there is no content or no settlement date, this shows an empty string instead of an
     * error.
     */
    val settlementDate: Flowable<Either<UIError, String>> get() {
        return budgetBillingStatus.map { result ->
            result.map { budgetBillingStatus ->
                budgetBillingStatus.content?.settlementDate?.numericFormat() ?: ""
            }.toUiModel()
        }
    }

    /**
     * A missing budget month shows as an empty string. Otherwise the value's own toString is shown
     * unchanged.
     */
    val budgetMonth: Flowable<Either<UIError, String>> get() {
        return budgetBillingStatus.map { result ->
            result.map { budgetBillingStatus ->
                budgetBillingStatus.content?.budgetMonth?.toString() ?: ""
            }.toUiModel()
        }
    }

    /**
     * Emits a success Unit, so the view opens the budget billing screen each time the user taps.
     */
    fun onManageBudgetBillingTap() {
        navigator.showBudgetBillingScreen.onNext(getUiModelUnit())
    }

    override fun onLaunchBillHistoryScreen(parameters: Either<UIError, BillHistoryActivity.Parameters>) {

    }

    // Turns a data result into a UI result; a missing connection is reported as NoInternet, anything else as General.
    private fun <T> Either<DataError, T>.toUiModel(): Either<UIError, T> {
        val error: UIError = UIError.General
        return when (this) {
            is Either.Right -> getUiModelSuccess(b)
            is Either.Left -> getUiModelError(
                if (a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error
            )
        }
    }

    /**
     * The processor carries an Either so that errors and successes reach the view through the same
     * event stream.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showBudgetBillingScreen: NavigatorProcessor<Either<UIError, Unit>> =
            NavigatorProcessor.create()
    }
}
