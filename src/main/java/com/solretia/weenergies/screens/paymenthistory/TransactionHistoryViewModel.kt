/*
 * Drives the transaction history screen. It loads the account's transactions, groups them into
 * scheduled, pending and processed sections, and runs the cancel flow for scheduled payments.
 * transactions is registered with refresher, and both transactionList and latestCancelTransaction
 * combine it, so a refresh after a successful cancel updates the list and the selected
 * transaction. The cancel flow runs in order: cancelIconClicked, then the bottom sheet buttons,
 * then cancelConfirmationDialogAction. Each step only emits Navigator events for the screen to act
 * on.
 */
package com.solretia.weenergies.screens.paymenthistory

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.toViewModelUnit
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.TransactionState
import com.solretia.weenergies.screens.datastore.isSelectedAccountRestricted
import com.solretia.weenergies.uimodels.TransactionHistoryHeader
import com.solretia.weenergies.uimodels.TransactionHistoryListItem
import com.solretia.weenergies.uimodels.TransactionHistoryTransaction
import com.solretia.weenergies.uimodels.toInverseAmountResource
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.notNull
import com.solretia.weenergies.utils.numericFormat
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

private const val PROCESSED_HEADER_ID = "PROCESSED"
private const val PENDING_HEADER_ID = "PENDING"
private const val SCHEDULED_HEADER_ID = "SCHEDULED"

class TransactionHistoryViewModel(
    private val accountId: String,
    private val transactionDataStore: TransactionDataStore,
    internal val analyticsReporter: AnalyticsReporter,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val accountsDataStore: AccountsDataStore,
    private val paymentOptionsDataStore: PaymentOptionsDataStore
) : BaseViewModel<TransactionHistoryViewModel>() {

    /**
     * Every event carries an Either. Most are sent only success values here, while
     * errorCancellingTransaction fires after each cancel request with either success or
     * UIError.General.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val showCancellationBottomSheet = NavigatorProcessor.create<Either<UIError, Unit>>()
        val dismissBottomSheet = NavigatorProcessor.create<Either<UIError, Unit>>()
        val closeActivity = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showConfirmCancellationDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val errorCancellingTransaction = NavigatorProcessor.create<Either<UIError, Unit>>()
    }

    val navigator = Navigator()

    /**
     * Registered with refresher, and the cancel methods call refresh() after a success.
     */
    private val transactions = refresher.addSingle { transactionDataStore.getTransactions(accountId) }
    /**
     * A BehaviorProcessor keeps the last selected id, so the dialog answer read later still finds
     * it.
     */
    private val latestCancelTransactionId = BehaviorProcessor.create<Either<DataError, String>>()

    // The transaction matching the id most recently selected for cancellation
    private val latestCancelTransaction = Flowable.combineLatest(
        transactions,
        latestCancelTransactionId,
        Either.combine2 { transactions: List<Transaction>, id: String ->
            transactions.find { it.getId() == id }
        }
    ).map {
        // When no loaded transaction has the chosen id, the result becomes an error carrying
        // DataError.NoResult, and cancelConfirmationDialogAction then does nothing.
        it.notNull(DataError.NoResult)
    }

    /**
     * This is a getter, so each read builds a new combined stream and registers a new autopay-flag
     * source with refresher. The list emits only once all three sources have emitted; an error
     * from any of them becomes a Left.
     */
    val transactionList: Flowable<Either<UIError, List<TransactionHistoryListItem>>>
        get() = Flowable.combineLatest(
            transactions,
            accountsDataStore.isSelectedAccountRestricted(),
            refresher.addSingle { paymentOptionsDataStore.isAutopayFeatureEnabled() },
            Either.combine3 { payments: List<Transaction>, isRestricted: Boolean, isAutopayEnabled: Boolean ->
                Triple(payments, isRestricted, isAutopayEnabled)
            }
        ).map { eitherResult ->
            when (eitherResult) {
                is Either.Right -> {
                    val payments = eitherResult.b.first
                    // An empty history closes the screen, but the (empty) list is still emitted as
                    // a success.
                    if (payments.isEmpty()) {
                        navigator.closeActivity.onNext(uiModelUnit)
                    }
                    transformToUiList(
                        payments = payments,
                        isRestricted = eitherResult.b.second,
                        isAutopayEnabled = eitherResult.b.third
                    ).uiModelSuccess
                }
                is Either.Left -> {
                    // Only a missing connection gets its own UI error. Every other data error
                    // collapses to General.
                    val uiError =
                        if (eitherResult.a is DataError.NoInternetConnection) {
                            UIError.NoInternet
                        } else {
                            UIError.General
                        }
                    uiError.uiModelError
                }
            }
        }.monitoredBy(loadingSpinnerViewModel)

    fun onTransactionHistoryBack() {
        navigator.closeActivity.onNext(uiModelUnit)
    }

    /**
     * The id is stored before the sheet is shown, so latestCancelTransaction already points at
     * this transaction when the dialog answer is read.
     */
    fun cancelIconClicked(id: String) {
        latestCancelTransactionId.onNext(id.dataModelSuccess)
        navigator.showCancellationBottomSheet.onNext(uiModelUnit)
    }

    /**
     * Swaps the sheet for a confirmation dialog. Nothing is cancelled until
     * cancelConfirmationDialogAction(true).
     */
    fun onBottomSheetCancelPaymentButtonClick() {
        navigator.dismissBottomSheet.onNext(uiModelUnit)
        navigator.showConfirmCancellationDialog.onNext(uiModelUnit)
    }

    fun onBottomSheetDismissButtonClick() {
        navigator.dismissBottomSheet.onNext(uiModelUnit)
    }

    /**
     * Takes only the current selected transaction (firstOrError) and branches on two flags. A
     * confirmed automatic payment is tracked and cancelled as the account's scheduled autopay. Any
     * other confirmed payment is cancelled as an ACH transaction by its id. A declined automatic
     * payment is only tracked. A declined non-automatic payment, or a missing transaction, does
     * nothing.
     */
    fun cancelConfirmationDialogAction(confirmed: Boolean) {
        disposables += latestCancelTransaction.firstOrError()
            .subscribeBy(onSuccess = {
                if (it is Either.Right) {
                    if (it.b.isAutomaticPayment() && confirmed) {
                        analyticsReporter.trackAutoPaymentCancelConfirmClick()
                        cancelScheduledAutomaticPayment()
                    } else if (!it.b.isAutomaticPayment() && confirmed) {
                        cancelScheduledAchPayment(it.b.getId())
                    } else if (it.b.isAutomaticPayment() && !confirmed) {
                        analyticsReporter.trackAutoPaymentCancelNoClick()
                    }
                }
            })
    }

    /**
     * Cancels by account id alone, not by transaction. It refreshes only on success, but always
     * emits the outcome, with any failure mapped to UIError.General.
     */
    internal fun cancelScheduledAutomaticPayment() {
        disposables += paymentOptionsDataStore.cancelScheduledAutomaticPayment(accountId)
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = {
                if (it is Either.Right) {
                    refresher.refresh()
                }
                navigator.errorCancellingTransaction.onNext(it.toViewModelUnit { UIError.General })
            })
    }

    /**
     * Same flow as the automatic cancel, except that the analytics event is tracked only after a
     * successful cancel.
     */
    internal fun cancelScheduledAchPayment(transactionId: String) {
        disposables += transactionDataStore.cancelTransaction(accountId, transactionId)
            .monitoredBy(loadingSpinnerViewModel)
            .subscribeBy(onSuccess = {
                if (it is Either.Right) {
                    analyticsReporter.trackCancelScheduledPayment()
                    refresher.refresh()
                }
                navigator.errorCancellingTransaction.onNext(it.toViewModelUnit { UIError.General })
            })
    }

    /**
     * Sections always come in the order scheduled, pending, processed, each led by its header and
     * added only when non-empty; a transaction in any other state is left out. For example, one
     * PENDING and two PROCESSED transactions give: pending header, 1 row, processed header, 2
     * rows.
     */
    private fun transformToUiList(payments: List<Transaction>, isRestricted: Boolean, isAutopayEnabled: Boolean): List<TransactionHistoryListItem> {
        val uiList = mutableListOf<TransactionHistoryListItem>()
        // EXTRACTED transactions are listed with the scheduled ones.
        val scheduledPayments = createSublistOfUiModels(payments, arrayOf(TransactionState.SCHEDULED, TransactionState.EXTRACTED), isRestricted, isAutopayEnabled)
        val pendingPayments = createSublistOfUiModels(payments, arrayOf(TransactionState.PENDING), isRestricted, isAutopayEnabled)
        val processedPayments = createSublistOfUiModels(payments, arrayOf(TransactionState.PROCESSED), isRestricted, isAutopayEnabled)

        if (scheduledPayments.isNotEmpty()) {
            // Header ids act as the adapter's keys for these rows.
            uiList.add(TransactionHistoryHeader("SCHEDULED", R.string.scheduled_payments_tag))
            uiList.addAll(scheduledPayments)
        }
        if (pendingPayments.isNotEmpty()) {
            uiList.add(TransactionHistoryHeader("PENDING", R.string.pending_payments_tag))
            uiList.addAll(pendingPayments)
        }
        if (processedPayments.isNotEmpty()) {
            uiList.add(TransactionHistoryHeader("PROCESSED", R.string.processed_payments_tag))
            uiList.addAll(processedPayments)
        }
        return uiList
    }

    /**
     * Keeps the transactions in the given states, sorts them newest date first, and maps each to a
     * row model.
     */
    private fun createSublistOfUiModels(
        transactions: List<Transaction>,
        transactionStates: Array<TransactionState>,
        isRestricted: Boolean,
        isAutopayEnabled: Boolean
    ): List<TransactionHistoryTransaction> =
        transactions.asSequence()
            .filter { transactionStates.contains(it.transactionState) }
            .sortedByDescending(Transaction::date)
            .map {
                // Amounts of zero or less are labelled as payments, and positive ones as returned
                // payments. For example, -50.0 gives bill_detail_payment and 12.0 gives
                // bill_detail_returned_payment. The type text wraps this label with the sub-type
                // when there is one; otherwise it shows the label alone.
                val billDetailsHeader = StringResource(if (it.amount <= 0.0) R.string.bill_detail_payment else R.string.bill_detail_returned_payment)
                // hasTransactionId needs a non-blank scheduledPaymentId.
                TransactionHistoryTransaction(
                    id = it.getId(),
                    formattedDate = it.date.numericFormat(),
                    amount = it.amount.toInverseAmountResource,
                    isAutoPayEnabled = it.isAutomaticPayment(),
                    isCancellable =
                        if (it.transactionState == TransactionState.SCHEDULED) {
                            // Only SCHEDULED rows can be cancellable; EXTRACTED rows are not. An
                            // automatic payment can be cancelled only when the account is not
                            // restricted and autopay is enabled. Any other scheduled payment needs
                            // a non-empty scheduledPaymentId.
                            when {
                                it.transactionSubType == "Automatic Payment" -> !(isRestricted || !isAutopayEnabled)
                                it.scheduledPaymentId.isNullOrEmpty() -> false
                                else -> true
                            }
                        } else {
                            false
                        },
                    hasTransactionId = it.scheduledPaymentId?.isNotBlank() ?: false,
                    type = it.transactionSubType?.let { transactionSubType ->
                        StringResource(
                            R.string.bill_history_past,
                            billDetailsHeader,
                            transactionSubType
                        )
                    } ?: billDetailsHeader,
                )
            }.toList()
}
