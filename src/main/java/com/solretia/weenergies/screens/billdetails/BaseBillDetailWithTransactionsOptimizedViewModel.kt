/*
 * Builds the account status banners and the header amount for a bill detail screen, in a base view
 * model that adds transaction and pay-arrangement data to the bill detail base. For the selected
 * account id, transactions and pay-arrangement details are fetched through the shared refresher.
 * They are then combined with the selected account and the selected indexed bill into one list of
 * status items, ordered by each item's sortedIndex. accountStatus wraps that stream, replacing it
 * with an empty result in storm outages-only mode and turning data errors into UI errors. The
 * three account-bound streams restart through switchMap whenever the selected account id changes.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import arrow.core.Option
import arrow.core.toOption

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.datastore.flatMapFlowable
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.TransactionState
import com.solretia.weenergies.screens.datastore.selectedAccountId
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.uimodels.AccountDisconnectedStatus
import com.solretia.weenergies.uimodels.AccountPendingDisconnectionStatus
import com.solretia.weenergies.uimodels.AccountStatusListItem
import com.solretia.weenergies.uimodels.ActivePayArrangementStatus
import com.solretia.weenergies.uimodels.AdditionalScheduledPaymentsStatus
import com.solretia.weenergies.uimodels.AutomaticPaymentEnabledStatus
import com.solretia.weenergies.uimodels.AutomaticPaymentScheduledStatus
import com.solretia.weenergies.uimodels.BillAmountDue
import com.solretia.weenergies.uimodels.BudgetSettlementBalanceStatus
import com.solretia.weenergies.uimodels.ClosedAccountStatus
import com.solretia.weenergies.uimodels.PastDueChargesStatus
import com.solretia.weenergies.uimodels.PendingPayArrangementStatus
import com.solretia.weenergies.uimodels.PendingPaymentStatus
import com.solretia.weenergies.uimodels.ScheduledPaymentStatus
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.combine4
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.numericFormat
import com.solretia.weenergies.utils.numericFormatFullYear

import io.reactivex.Flowable

import kotlin.math.absoluteValue

/**
 * Subclasses pass themselves as T, which goes on to BaseBillDetailOptimizedViewModel. The optional
 * loading spinner view model defaults to null and is given to monitoredBy on the transaction
 * fetch.
 */
abstract class BaseBillDetailWithTransactionsOptimizedViewModel<T : BaseBillDetailWithTransactionsOptimizedViewModel<T>>(
    billSelectorDataStore: BillsDataStoreWithSelection,
    payArrangementDataStore: PaymentArrangementDataStore,
    transactionDataStore: TransactionDataStore,
    remoteConfig: RemoteConfigService,
    dateProvider: DateProvider,
    loadingSpinnerViewModel: LoadingSpinnerViewModel? = null
) : BaseBillDetailOptimizedViewModel<T>(billSelectorDataStore, remoteConfig, dateProvider, loadingSpinnerViewModel) {
    /**
     * Kept as a property so the transaction fetch below can read it through the qualified outer
     * this.
     */
    private val transactionDataStore = transactionDataStore

    /**
     * A getter rather than a stored stream, so the storm-mode flag is read, and a new Flowable is
     * built, on each access.
     */
    val accountStatus: Flowable<Either<UIError, Option<List<AccountStatusListItem>>>>
        get() = when {
            // In outages-only storm mode the stream emits one success holding an empty Option, and
            // accountStatusInfo is never subscribed.
            remoteConfig.isStormModeOutagesOnlyEnabled -> Flowable.just(getDataModelSuccess(Option.empty<List<AccountStatusListItem>>()))
            else -> accountStatusInfo
        }
            .map { result ->
                when (result) {
                    is Either.Right -> getUiModelSuccess(result.b)
                    is Either.Left -> getUiModelError(
                        when {
                            // A no-internet data error becomes UIError.NoInternet, and every other
                            // DataError becomes UIError.General.
                            result.a is DataError.NoInternetConnection && UIError.General is UIError.General -> UIError.NoInternet
                            else -> UIError.General
                        }
                    )
                }
            }

    /**
     * The initializer reads accountTransactions, payArrangementDetails and
     * uiScheduledTransactionStates only inside lambdas, which run after construction. Those
     * properties are declared further down, so reading them eagerly here would see null. Each
     * combined stream starts with an empty success list, so the screen gets a value before the
     * fetches finish. The trailing map wraps the list in an Option.
     */
    private val accountStatusInfo: Flowable<Either<DataError, Option<List<AccountStatusListItem>>>> =
        billSelectorDataStore.selectedAccountId
            .switchMap { _ ->

                // switch map here to stop combines for previous account details when the account changes
                Flowable.combineLatest(
                    refresher.addSingle { selectedAccount.firstOrError() },
                    selectedIndexedBill,
                    accountTransactions,
                    payArrangementDetails,
                    Either.combine4 {
                            // combine4 hands the lambda the unwrapped account, the index and bill
                            // pair, the transaction list and the arrangement details.
                            account: Account,
                            (billIndex, selectedBill): Pair<Int, Bill?>,
                            transactions: List<Transaction>,
                            payArrangementDetails: PaymentArrangementDetails ->
                        when {
                            // Banners are shown only for the most recent bill at index 0, and any
                            // older bill gets an empty list.
                            billIndex != 0 -> emptyList()
                            else -> {
                                // Items are added in any order, and the final sortedBy on
                                // sortedIndex decides the display order.
                                mutableListOf<AccountStatusListItem>().apply {

                                    // Both halves stay ordered earliest first, so index 0 of each
                                    // is the next payment of that kind. For two transactions on
                                    // the same date with ids "12" and "9", the one with "12" comes
                                    // first.
                                    val (automaticScheduledTransactions, scheduledTransactions) =
                                        transactions
                                            .filter { it.transactionState in uiScheduledTransactionStates }
                                            // Sort by date ascending and then by scheduled payment id descending
                                            .sortedWith(
                                                compareBy<Transaction>{it.date}.thenByDescending {
                                                    // toLongOrNull makes the id comparison numeric, not
                                                    // text. Because the order is descending, null or
                                                    // non-numeric ids sort after numeric ones on the
                                                    // same date.
                                                    it.scheduledPaymentId?.toLongOrNull()
                                                })
                                            // Partition by Automatic versus Scheduled
                                            .partition { it.isAutomaticPayment() }

                                    // Only non-automatic scheduled payments are shown here,
                                    // starting with the earliest.
                                    if (scheduledTransactions.isNotEmpty()) {
                                        add(
                                            ScheduledPaymentStatus(
                                                scheduledAmount = scheduledTransactions[0].run { amount.absoluteValue },
                                                scheduledDate = scheduledTransactions[0].date.numericFormat()
                                            )
                                        )

                                        // With exactly two, both are listed. With three or more,
                                        // only the first is listed, followed by the generic
                                        // additional-payments item, so for three payments the
                                        // second and third are not shown.
                                        if (scheduledTransactions.size == 2) {
                                            add(
                                                ScheduledPaymentStatus(
                                                    scheduledAmount = scheduledTransactions[1].run { amount.absoluteValue },
                                                    scheduledDate = scheduledTransactions[1].date.numericFormat()
                                                )
                                            )
                                        } else if (scheduledTransactions.size > 2) {
                                            add(AdditionalScheduledPaymentsStatus)
                                        }

                                    }

                                    // Only the earliest automatic payment is shown. If none is
                                    // scheduled but the account is enrolled, the enabled banner is
                                    // shown instead.
                                    if (automaticScheduledTransactions.isNotEmpty()) {
                                        add(
                                            element = AutomaticPaymentScheduledStatus(
                                                scheduledAmount = automaticScheduledTransactions[0].amount.absoluteValue,
                                                scheduledDate = automaticScheduledTransactions[0].date.numericFormat()
                                            )
                                        )
                                    } else if (account.isOnAutomaticPayment) {
                                        add(element = AutomaticPaymentEnabledStatus)
                                    }

                                    // This checks every fetched transaction, not just the
                                    // scheduled subset filtered above.
                                    if (transactions.any { it.transactionState == TransactionState.PENDING }) {
                                        add(element = PendingPaymentStatus)
                                    }

                                    // A missing down payment amount or due date falls back to 0.0
                                    // and an empty string.
                                    if (account.payArrangementStatus == PayArrangementDetailsModel.PlanStatus.PENDING) {
                                        add(
                                            element = PendingPayArrangementStatus(
                                                amount = account.downPaymentAmount ?: 0.0,
                                                amountDueDate = account.downPaymentDueDate?.numericFormat() ?: ""
                                            )
                                        )
                                    }

                                    // The begin date comes from the separately fetched arrangement
                                    // details, not from the account.
                                    if (account.payArrangementStatus == PayArrangementDetailsModel.PlanStatus.ACTIVE) {
                                        val payArrangementBeginDate =
                                            payArrangementDetails.fullAccessContent?.beginDate
                                        val lastBillIssueDate = account.lastBill?.issueDate

                                        // If either date is missing, no active-arrangement banner
                                        // is added. The comparison is strict, so a begin date
                                        // equal to the issue date adds nothing.
                                        if (payArrangementBeginDate != null && lastBillIssueDate != null) {
                                            // Pay arrangement started before the last bill was issued
                                            if (payArrangementBeginDate < lastBillIssueDate) {
                                                add(element = ActivePayArrangementStatus)
                                            }
                                        }
                                    }

                                    when {
                                        // Closed takes precedence, so past-due charges are never
                                        // shown for a closed account. Past-due charges need a
                                        // positive previous balance on the selected bill (a null
                                        // bill counts as 0.0), a positive amount due, and no
                                        // active arrangement.
                                        account.isClosed -> {
                                            add(element = ClosedAccountStatus)
                                        }
                                        (selectedBill?.previousBalance
                                            ?: 0.0) > 0.0 && account.amountDue > 0.0
                                                && account.payArrangementStatus != PayArrangementDetailsModel.PlanStatus.ACTIVE -> {
                                            add(element = PastDueChargesStatus)
                                        }
                                    }

                                    // The settlement banner needs a selected bill that has budget
                                    // details and whose isBudgetSettlementMonth returns true.
                                    selectedBill?.let {
                                        it.budgetDetails?.run {
                                            if (isBudgetSettlementMonth()) {
                                                add(element = BudgetSettlementBalanceStatus)
                                            }
                                        }
                                    }

                                    // Pending disconnection is suppressed while on a payment
                                    // arrangement or once disconnected, so a disconnected account
                                    // gets only the banner below.
                                    if (account.isPendingDisconnection && !account.isOnPaymentArrangement && !account.isDisconnected) {
                                        add(
                                            element = AccountPendingDisconnectionStatus(
                                                mpoAmount = account.mpoAmount,
                                                mpoDueDate = account.mpoDueDate?.numericFormatFullYear()
                                            )
                                        )
                                    }
                                    // A missing reconnect amount is shown as 0.0.
                                    if (account.isDisconnected) {
                                        add(
                                            element = AccountDisconnectedStatus(
                                                reconnectAmount = account.reconnectAmount ?: 0.0
                                            )
                                        )
                                    }
                                }
                                    .sortedBy { it.sortedIndex }
                            }

                        }
                    }
                )
                    .startWith(getDataModelSuccess(emptyList<AccountStatusListItem>()))
            }
            .map { result -> result.map { it.toOption() } }

    /**
     * The current bill shows the account's payment amount due as enabled. Older bills show their
     * total clamped at zero and disabled, so a total of -15.0 displays as 0.0.
     */
    override fun billHeaderAmount(billIndex: Int, bill: Bill?, account: Account) =
        when (billIndex) {
            0 -> BillAmountDue(account.paymentAmountDue, isEnabled = true)
            else -> BillAmountDue((bill?.total ?: 0.0).coerceAtLeast(0.0), isEnabled = false)
        }

    // accounts transactions
    protected val accountTransactions:
            Flowable<Either<DataError, List<Transaction>>> =
        billSelectorDataStore.selectedAccountId
            .switchMap { result ->
                result.flatMapFlowable { accountId ->
                    refresher.addSingle {
                        // Fetches one month of transactions for the account, re-fetched through
                        // the refresher and restarted when the account changes.
                        this@BaseBillDetailWithTransactionsOptimizedViewModel.transactionDataStore
                            .getTransactions(accountKey = accountId, months = 1)
                            .monitoredBy(loadingSpinnerViewModel)
                    }
                }
            }

    /**
     * These states count as upcoming payments for the scheduled banners. PENDING is checked
     * separately.
     */
    protected val uiScheduledTransactionStates = arrayOf(
        TransactionState.SCHEDULED,
        TransactionState.EXTRACTED
    )

    /**
     * The arrangement details are used here only for fullAccessContent.beginDate in the
     * active-arrangement check.
     */
    private val payArrangementDetails: Flowable<Either<DataError, PaymentArrangementDetails>> =
        billSelectorDataStore.selectedAccountId
            .switchMap { result ->
                result.flatMapFlowable { accountId ->
                    refresher.addSingle {
                        // Details are requested per account id, and switchMap drops the request
                        // for a previous account when the selection changes.
                        payArrangementDataStore.getDetails(
                            accountId = accountId
                        )
                    }
                }
            }
}
