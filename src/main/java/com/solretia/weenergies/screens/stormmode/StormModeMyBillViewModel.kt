package com.solretia.weenergies.screens.stormmode

import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.submitResult
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BalanceAdjustment
import com.solretia.weenergies.models.BalanceAdjustmentType
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.screens.billdetails.BaseBillDetailWithTransactionsOptimizedViewModel
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.datastore.getSelectedAccountId
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.uimodels.BillBreakdown
import com.solretia.weenergies.uimodels.BillPaymentActionState
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign

/**
 * Bill screen shown in storm mode, built on the shared bill-detail base with its account, bill and
 * transaction streams.
 */
class StormModeMyBillViewModel
    constructor(
        billSelectorDataStore: BillsDataStoreWithSelection,
        transactionDataStore: TransactionDataStore,
        remoteConfig: RemoteConfigService,
        dateProvider: DateProvider,
        loadingSpinnerViewModel: LoadingSpinnerViewModel,
        payArrangementDataStore: PaymentArrangementDataStore,
    ) : BaseBillDetailWithTransactionsOptimizedViewModel<StormModeMyBillViewModel>(
        billSelectorDataStore = billSelectorDataStore,
        payArrangementDataStore = payArrangementDataStore,
        transactionDataStore = transactionDataStore,
        remoteConfig = remoteConfig,
        dateProvider = dateProvider,
        loadingSpinnerViewModel = loadingSpinnerViewModel,
    ) {
        // UI Facing Objects:
        class Navigator: BaseNavigator<Navigator>() {
            /**
             * Each event carries Either so a failure can reach the screen through the same channel
             * as a result.
             */
            val launchPaymentScreen = NavigatorProcessor.create<Either<UIError, String>>()
            val resetScrollPosition = NavigatorProcessor.create<Either<UIError, Unit>>()
            val launchPhoneNumberScreen = NavigatorProcessor.create<Either<UIError, WecPhoneNumber>>()
            val exitEnrollmentFlow = NavigatorProcessor.create<Either<UIError, Unit>>()
        }

        val navigator = Navigator()

        val paymentActionState: Flowable<Either<UIError, BillPaymentActionState>>
            get() {
                // Every read of this property builds a new stream, which re-emits whenever the
                // account or the selected bill index changes.
                return Flowable
                    .combineLatest(
                        selectedAccount,
                        billSelectorDataStore.selectedBillIndex,
                        Either.combine2 { account: Account, index: Int ->
                            when {
                                // Order matters: a closed account with nothing to pay is hidden
                                // before any other check, and hasMpo wins over credits.
                                account.isClosed && !account.hasPaymentAmount -> BillPaymentActionState.HIDDEN
                                // Only the current bill (index 0) offers a payment action; older
                                // bills never show one.
                                index != 0 -> BillPaymentActionState.HIDDEN
                                account.hasMpo -> BillPaymentActionState.MAKE_PAYMENT
                                // With credits on the account, a positive payment amount falls
                                // through to ADDITIONAL_PAYMENT.
                                account.hasPaymentAmount && !account.hasCredits -> BillPaymentActionState.MAKE_PAYMENT
                                else -> BillPaymentActionState.ADDITIONAL_PAYMENT
                            }
                        },
                    ).map { result ->
                        // A missing connection is reported as such, any other failure as a general error
                        when (result) {
                            is Either.Right -> getUiModelSuccess(result.b)
                            is Either.Left -> getUiModelError(
                                if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General,
                            )
                        }
                    }
            }

        val billBreakdown: Flowable<Either<UIError, BillBreakdown>>
            get() {
                // Re-emits whenever the account, the selected bill or the transactions change; a
                // failure in any of them becomes a single error.
                return Flowable
                    .combineLatest(
                        selectedAccount,
                        selectedIndexedBill,
                        accountTransactions,
                        Either.combine3 { account: Account, (billIndex, bill): Pair<Int, Bill?>, transactions: List<Transaction> ->
                            val manualBalanceAdjustments = account.balanceAdjustments
                            // Only transactions whose state is in uiScheduledTransactionStates
                            // become ScheduledPayment adjustments; all others are dropped.
                            val scheduledAdjustments = transactions.toScheduledBalanceAdjustment()
                            // Sorted by adjustment type first, then newest date first within each
                            // type, so manual and scheduled entries are grouped rather than
                            // interleaved by date.
                            val balanceAdjustments = (manualBalanceAdjustments + scheduledAdjustments).sortedWith(
                                compareBy<BalanceAdjustment> { it.type }.thenByDescending { it.date },
                            )

                            // With no bill selected, the breakdown is still built from empty items
                            // and zero amounts, while the due date and budget details stay null.
                            val items = bill?.items ?: emptyList()
                            val totalDue = bill?.total ?: 0.0
                            // Index 0 is the current bill, matching the rule in
                            // paymentActionState.
                            val isCurrent = billIndex == 0
                            val isClosed = account.isClosed
                            val currentBalance = account.amountDue
                            val dueDate = bill?.dueDate
                            val pastDue = bill?.previousBalance ?: 0.0
                            val budgetDetails = bill?.budgetDetails
                            val contractAmount = account.contractBalance ?: 0.0
                            val naturalGasCharges = bill?.naturalGasCharges ?: 0.0
                            val electricCharges = bill?.electricCharges ?: 0.0
                            val otherCharges = bill?.otherCharges ?: 0.0

                            val billBreakdownItems = getBillBreakdownItems(
                                items,
                                totalDue,
                                isCurrent,
                                isClosed,
                                currentBalance,
                                dueDate,
                                balanceAdjustments,
                                pastDue,
                                budgetDetails,
                                contractAmount,
                                naturalGasCharges,
                                electricCharges,
                                otherCharges,
                            )

                            BillBreakdown(billBreakdownItems)
                        },
                    ).map { result ->
                        // A missing connection is reported as such, any other failure as a general error
                        when (result) {
                            is Either.Right -> getUiModelSuccess(result.b)
                            is Either.Left -> getUiModelError(
                                if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General,
                            )
                        }
                    }
            }

    fun makePayment() {
        // firstElement takes only the first account id, so each click yields one navigation event
        // and the subscription ends.
        disposables += getSelectedAccountId(billSelectorDataStore)
            .firstElement()
            .subscribe { result -> navigator.launchPaymentScreen.submitResult(result) }
    }

        private fun List<Transaction>.toScheduledBalanceAdjustment(): List<BalanceAdjustment> {
            return filter { transaction ->
                transaction.transactionState in uiScheduledTransactionStates
            }.map { transaction ->
                BalanceAdjustment(
                    type = BalanceAdjustmentType.ScheduledPayment,
                    amount = transaction.amount,
                    date = transaction.date,
                )
            }
        }

        // The request is ignored; this screen opens no bill history.
        override fun onLaunchBillHistoryScreen(parameters: Either<UIError, BillHistoryActivity.Parameters>) {
        }

    fun onDisconnectionSupportNumberClicked() {
        // Sends the fixed disconnection support number directly, with no data lookup and no error
        // path.
        navigator.launchPhoneNumberScreen.onNext(getUiModelSuccess(WecPhoneNumber.DISCONNECTION_SUPPORT))
    }
    }
