/*
 * Builds the account-status list and header amount for a bill detail screen that also shows the
 * account's transactions. Transactions and payment-arrangement details are each loaded per
 * selected account id through switchMap, so a new selection replaces the earlier request. Both
 * loads are registered with refresher and tracked by the loading spinner. The private status
 * stream combines the selected account, the indexed bill, those transactions and the arrangement
 * details, and builds items only for the bill at index 0. The two public status properties both
 * map that same private stream, one to a non-empty flag and one to UI errors.
 */
package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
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
import com.solretia.weenergies.screens.datastore.getSelectedAccountId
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
import kotlin.math.abs
import kotlin.math.max

/**
 * T is the subclass's own type and is passed on unchanged to BaseBillDetailViewModel.
 */
abstract class BaseBillDetailWithTransactionsViewModel<T : BaseBillDetailWithTransactionsViewModel<T>>(
    billSelectorDataStore: BillsDataStoreWithSelection,
    private val payArrangementDataStore: PaymentArrangementDataStore,
    private val transactionDataStore: TransactionDataStore,
    dateProvider: DateProvider,
    loadingSpinnerViewModel: LoadingSpinnerViewModel? = null,
) : BaseBillDetailViewModel<T>(billSelectorDataStore, dateProvider, loadingSpinnerViewModel) {


    /**
     * Each new selected account id starts a new getTransactions call through flatMapFlowable, and
     * switchMap drops the previous one. Wrapping the call in refresher.addSingle links it to the
     * refresher.
     */
    protected val accountTransactions: Flowable<Either<DataError, List<Transaction>>> =
        billSelectorDataStore
            .getSelectedAccountId()
            .switchMap { dataEither ->
                dataEither.flatMapFlowable {
                    refresher.addSingle {
                        transactionDataStore
                            .getTransactions(it)
                            .monitoredBy(loadingSpinnerViewModel)
                    }
                }
            }

    /**
     * These transaction states count as scheduled for the status list. PENDING is checked on its
     * own further down.
     */
    protected val uiScheduledTransactionStates =
        arrayOf(
            TransactionState.SCHEDULED,
            TransactionState.EXTRACTED
        )

    /**
     * This is a getter, so each read builds a new chain, including a new refresher.addSingle for
     * the selected account. It starts with an empty success list (startWith), so subscribers get a
     * value before every source has loaded.
     */
    private val _accountStatus: Flowable<Either<DataError, List<AccountStatusListItem>>>
        get() = billSelectorDataStore.getSelectedAccountId().switchMap {
            // combineLatest emits nothing until all four sources have emitted at least once, and
            // after that it emits again whenever any one of them changes.
            Flowable.combineLatest(
                refresher.addSingle { selectedAccount.firstOrError() },
                selectedIndexedBill,
                accountTransactions,
                payArrangementDetails,
                Either.combine4 { account: Account,
                                  (index, rawBill): Pair<Int, Bill?>,
                                  transactions: List<Transaction>,
                                  paDetails: PaymentArrangementDetails ->
                    // Status items are only shown for the current bill
                    when (index) {
                        // Index 0 is the current bill, and it is the only index that gets status
                        // items.
                        0 -> {
                            val status = mutableListOf<AccountStatusListItem>()

                            // Items are sorted by date, then by numeric scheduledPaymentId from
                            // high to low. For example, two items on the same date with ids "12"
                            // and "7" come out with 12 first. The partition puts automatic
                            // payments in the first list and all others in the second.
                            val (
                                automaticPayment,
                                scheduledPayments
                            ) = transactions.filter {
                                uiScheduledTransactionStates.contains(it.transactionState)
                            }.sortedWith(
                                compareBy<Transaction> { it.date }
                                    .thenByDescending { it.scheduledPaymentId?.toLongOrNull() }
                            ).partition { it.isAutomaticPayment() }

                            scheduledPayments.let { payments ->
                                if (payments.isNotEmpty()) {
                                    status.add(
                                        ScheduledPaymentStatus(
                                            abs(payments[0].amount),
                                            payments[0].date.numericFormat()
                                        )
                                    )

                                    // Exactly two payments show both. Three or more show the
                                    // earliest one plus a single
                                    // AdditionalScheduledPaymentsStatus. For example, four
                                    // payments give two items.
                                    if (payments.size == 2) {
                                        status.add(
                                            ScheduledPaymentStatus(
                                                abs(payments[1].amount),
                                                payments[1].date.numericFormat()
                                            )
                                        )
                                    } else if (payments.size > 2) {
                                        status.add(AdditionalScheduledPaymentsStatus)
                                    }
                                }
                            }

                            // Only the earliest automatic payment is shown. If there is none but
                            // the account is on automatic payment, a generic enabled status is
                            // added instead.
                            automaticPayment.also { payments ->
                                if (payments.isNotEmpty()) {
                                    status.add(
                                        AutomaticPaymentScheduledStatus(
                                            abs(payments[0].amount),
                                            payments[0].date.numericFormat()
                                        )
                                    )
                                } else if (account.isOnAutomaticPayment) {
                                    status.add(AutomaticPaymentEnabledStatus)
                                }
                            }

                            // This checks every transaction, not just the scheduled-state subset
                            // filtered above.
                            val hasPendingPayment =
                                transactions.any { it.transactionState == TransactionState.PENDING }
                            if (hasPendingPayment) {
                                status.add(PendingPaymentStatus)
                            }

                            // A missing down payment amount shows as 0.0 and a missing due date as
                            // an empty string.
                            if (account.payArrangementStatus == PayArrangementDetailsModel.PlanStatus.PENDING) {
                                status.add(
                                    PendingPayArrangementStatus(
                                        account.downPaymentAmount ?: 0.0,
                                        account.downPaymentDueDate?.let { date -> date.numericFormat() } ?: ""
                                    )
                                )
                            }

                            val hasActivePayArrangement =
                                account.payArrangementStatus == PayArrangementDetailsModel.PlanStatus.ACTIVE
                            // The active-arrangement item is added only when the plan began before
                            // the last bill's issue date. If beginDate or lastBill is null,
                            // nothing is added.
                            if (hasActivePayArrangement) {
                                paDetails.fullAccessContent?.beginDate?.let { beginDate ->
                                    account.lastBill?.let { bill ->
                                        if (beginDate < bill.issueDate) {
                                            status.add(ActivePayArrangementStatus)
                                        }
                                    }
                                }
                            }

                            // All three conditions must hold: a previous balance above zero, an
                            // amount due above zero, and no ACTIVE arrangement. For example, a
                            // previous balance of 40.0 with 25.0 due and a PENDING arrangement
                            // counts as past due.
                            val isPastDue = (rawBill?.previousBalance ?: 0.0).run {
                                this > 0.0 && account.amountDue > 0.0
                                        && account.payArrangementStatus != PayArrangementDetailsModel.PlanStatus.ACTIVE
                            }

                            // A closed account shows the closed item in place of past-due charges,
                            // never both.
                            if (account.isClosed) {
                                status.add(ClosedAccountStatus)
                            } else if (isPastDue) {
                                status.add(PastDueChargesStatus)
                            }

                            if (rawBill?.budgetDetails?.isBudgetSettlementMonth() == true) {
                                status.add(BudgetSettlementBalanceStatus)
                            }

                            // A pending-disconnection item is left out when the account is on a
                            // payment arrangement or is already disconnected, so the two
                            // disconnection items never appear together.
                            if (
                                account.isPendingDisconnection
                                && !account.isOnPaymentArrangement
                                && !account.isDisconnected
                            ) {
                                status.add(
                                    AccountPendingDisconnectionStatus(
                                        account.mpoAmount,
                                        account.mpoDueDate?.numericFormatFullYear()
                                    )
                                )
                            }

                            if (account.isDisconnected)
                                status.add(
                                    AccountDisconnectedStatus(
                                        account.reconnectAmount ?: 0.0
                                    )
                                )

                            // The order in which items are added above does not matter. Display
                            // order comes only from each item's sortedIndex.
                            status.sortedBy { it.sortedIndex }
                        }
                        else -> listOf<AccountStatusListItem>()
                    }
                }
            ).startWith(getDataModelSuccess(listOf<AccountStatusListItem>()))
        }

    /**
     * Emits true when at least one status item exists. A DataError passes through unchanged.
     */
    val accountStatusVisibleData: Flowable<Either<DataError, Boolean>>
        get() = _accountStatus.map { result ->
            result.map { it.isNotEmpty() }
        }

    /**
     * NoInternetConnection maps to UIError.NoInternet. Every other DataError becomes
     * UIError.General.
     */
    val accountStatus: Flowable<Either<UIError, List<AccountStatusListItem>>>
        get() = _accountStatus.map { result ->
            when (result) {
                is Either.Right -> getUiModelSuccess(result.b)
                is Either.Left -> getUiModelError(
                    when (result.a) {
                        is DataError.NoInternetConnection -> UIError.NoInternet
                        else -> UIError.General
                    }
                )
            }
        }

    /**
     * For the current bill, the amount is the account's paymentAmountDue with the flag true. For
     * older bills, it is the bill total with the flag false, floored at zero. A total of -12.5 or
     * a null bill gives 0.0.
     */
    override fun billHeaderAmount(billIndex: Int, bill: Bill?, account: Account): BillAmountDue =
        when (billIndex) {
            0 -> BillAmountDue(
                account.paymentAmountDue,
                true
            )
            else -> BillAmountDue(
                max(
                    bill?.total ?: 0.0,
                    0.0
                ),
                false
            )
        }

    /**
     * This is declared after _accountStatus but works because that property is a getter that reads
     * it only after construction. An initialized property in its place would read this field
     * before it is assigned.
     */
    private val payArrangementDetails: Flowable<Either<DataError, PaymentArrangementDetails>> =
        billSelectorDataStore
            .getSelectedAccountId()
            .switchMap { dataEither ->
                dataEither.flatMapFlowable { accountId ->
                    refresher.addSingle {
                        payArrangementDataStore.getDetails(accountId)
                            .monitoredBy(loadingSpinnerViewModel)
                    }
                }
            }
}
