package com.solretia.weenergies.screens.billdetails

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.submitResult
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.BalanceAdjustment
import com.solretia.weenergies.models.BalanceAdjustmentType
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.datastore.getSelectedAccountId
import com.solretia.weenergies.screens.datastore.isSelectedAccountRestricted
import com.solretia.weenergies.screens.datastore.selectedAccount
import com.solretia.weenergies.screens.datastore.selectedAccountBill
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.uimodels.BillBreakdown
import com.solretia.weenergies.uimodels.BillPaymentActionState
import com.solretia.weenergies.uimodels.BillTooltipInfo
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.combine4
import com.solretia.weenergies.utils.monitoredBy
import com.solretia.weenergies.utils.numericFormatFullYear
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Bill detail screen state; every output stream carries UIError on the left so the view can show
 * an error instead of a value.
 */
class BillDetailViewModel(
    billSelectorDataStore: BillsDataStoreWithSelection,
    transactionDataStore: TransactionDataStore,
    dateProvider: DateProvider,
    loadingSpinnerViewModel: LoadingSpinnerViewModel,
    private val accountsDataStore: AccountsDataStore,
    private val paymentOptionsDataStore: PaymentOptionsDataStore,
    paymentArrangementDataStore: PaymentArrangementDataStore,
    private val userSettings: UserSettings,
    private val analyticsReporter: AnalyticsReporter
) : BaseBillDetailWithTransactionsViewModel<BillDetailViewModel>(
    billSelectorDataStore,
    paymentArrangementDataStore,
    transactionDataStore,
    dateProvider,
    loadingSpinnerViewModel
) {

    val navigator = Navigator()

    /**
     * Only the first account id is read, so the value stays as it is until the next refresh, even
     * if the user opens payment options in between.
     */
    private val hasSeenPaymentOptions = refresher.addSingle {
        accountsDataStore.selectedAccountId.firstOrError().map { result ->
            result.map { accountId ->
                userSettings.accountsThatAccessedPaymentOptions.contains(accountId)
            }
        }
    }

    private val isSelectedAccountRestricted = refresher.addSingle {
        accountsDataStore.isSelectedAccountRestricted().firstOrError()
    }
    private val isAutopayFeatureEnabled = refresher.addSingle {
        paymentOptionsDataStore.isAutopayFeatureEnabled()
    }
    private val isBudgetBillingFeatureEnabled = refresher.addSingle {
        paymentOptionsDataStore.isBudgetBillingFeatureEnabled()
    }
    private val isPayArrangementsFeatureEnabled = refresher.addSingle {
        paymentArrangementDataStore.isFeatureEnabled()
    }

    init {
        loadingSpinnerViewModel.setScreenNameResId(R.string.bottom_nav_mybill)
        disposables += billSelectorDataStore.accountDataStore.selectedAccount().subscribe { result ->
            result.fold({ }, { navigator.resetScrollPosition.onNext(uiModelUnit) })

            result.map { account ->
                if (account.hasMpo && account.isConnected) {
                    showUIErrorAccountPending(
                        mpoAmount = account.mpoAmount,
                        mpoDueDate = account.mpoDueDate?.numericFormatFullYear()
                    )
                }
            }
        }
    }

    /**
     * The drawer shows if any one of the three features is enabled; an error from any of them
     * becomes a UI error.
     */
    val showPaymentOptionsDrawer: Flowable<Either<UIError, Boolean>>
        get() = Flowable.combineLatest(
            isAutopayFeatureEnabled,
            isBudgetBillingFeatureEnabled,
            isPayArrangementsFeatureEnabled,
            Either.combine3 { isAutopayFeatureEnabled, isBudgetEnabled, isPayArrangementsEnabled ->
                isAutopayFeatureEnabled || isBudgetEnabled || isPayArrangementsEnabled
            }
        ).map {
            it.toUIModelResult()
        }

    /**
     * The "new" label shows only for accounts that have not yet opened payment options.
     */
    val showPaymentOptionsNewLabel: Flowable<Either<UIError, Boolean>>
        get() = hasSeenPaymentOptions.map { listenResult ->
            listenResult.map { !it }.toUIModelResult()
        }

    val paymentActionState: Flowable<Either<UIError, BillPaymentActionState>>
        get() = Flowable.combineLatest(
            selectedAccount, billSelectorDataStore.selectedBillIndex,
            Either.combine2 { account, index ->
                when {
                    // && binds tighter than ||, so this hides the action when the account is
                    // closed with nothing to pay, or whenever any bill other than index 0 (the
                    // current one) is selected.
                    account.isClosed && !account.hasPaymentAmount || index != 0 -> {
                        BillPaymentActionState.HIDDEN
                    }
                    // A pending-disconnection amount asks for a payment even when the account also
                    // has credits.
                    account.hasMpo -> {
                        BillPaymentActionState.MAKE_PAYMENT
                    }
                    account.hasPaymentAmount && !account.hasCredits -> {
                        BillPaymentActionState.MAKE_PAYMENT
                    }
                    else -> {
                        // Reached when there is no payment amount, or there is one but credits
                        // exist.
                        BillPaymentActionState.ADDITIONAL_PAYMENT
                    }
                }
            }
        ).map { payActionResult ->
            payActionResult.toUIModelResult()
        }

    val billBreakdown: Flowable<Either<UIError, BillBreakdown>>
        get() = Flowable.combineLatest(
            selectedAccount,
            selectedIndexedBill,
            accountTransactions,
            autopayStatus,
            Either.combine4 { account, (index, bill), transactions, autopayStatus ->
                val scheduledBalanceAdjustments = transactions.toScheduledBalanceAdjustment()
                // Grouped by adjustment type, newest first within each type; scheduled payments
                // are merged in before sorting.
                val balanceAdjustments =
                    (account.balanceAdjustments + scheduledBalanceAdjustments).sortedWith(
                        compareBy<BalanceAdjustment> { it.type }.thenByDescending { it.date })

                val scheduledPayments =
                    transactions.filter { uiScheduledTransactionStates.contains(it.transactionState) }
                // Earliest date first; on the same date the larger numeric scheduledPaymentId
                // comes first. Ids that are null or not numbers compare as null and so sort after
                // numeric ones.
                val sortedScheduledPayments = scheduledPayments.sortedWith(
                    compareBy<Transaction> { it.date }
                        .thenByDescending { it.scheduledPaymentId?.toLongOrNull() }
                )
                // The first automatic payment in that order, so the soonest scheduled one; null if
                // none.
                val automaticPayment = sortedScheduledPayments.find { it.isAutomaticPayment }

                // With no bill selected, charges and amounts fall back to empty and 0.0, so the
                // breakdown is still built.
                val itemCharges = bill?.items ?: emptyList()
                val billTotal = bill?.total ?: 0.0
                val isSelectedBillCurrent = index == 0
                val isClosed = account.isClosed
                val remainingAmount = account.amountDue
                val dueDate = bill?.dueDate
                val previousBalance = bill?.previousBalance ?: 0.0
                val budgetDetails = bill?.budgetDetails
                val budgetBalance = account.contractBalance ?: 0.0
                val naturalGasAmount = bill?.naturalGasCharges ?: 0.0
                val electricAmount = bill?.electricCharges ?: 0.0
                val otherAmount = bill?.otherCharges ?: 0.0
                // Null when autopay is off, restricted, or has no status.
                val lastFourDigitsOfAutopaySelectedPayment = autopayStatus
                    ?.content
                    ?.linkedBankAccount

                BillBreakdown(getBillBreakdownItems(
                    itemCharges = itemCharges,
                    billTotal = billTotal,
                    isSelectedBillCurrent = isSelectedBillCurrent,
                    isClosed = isClosed,
                    remainingAmount = remainingAmount,
                    dueDate = dueDate,
                    balanceAdjustments = balanceAdjustments,
                    previousBalance = previousBalance,
                    budgetDetails = budgetDetails,
                    budgetBalance = budgetBalance,
                    naturalGasAmount = naturalGasAmount,
                    electricAmount = electricAmount,
                    otherAmount = otherAmount,
                    automaticPayment = automaticPayment,
                    lastFourDigitsOfAutopaySelectedPayment = lastFourDigitsOfAutopaySelectedPayment
                ))
            }
        ).map { billBreakdownResult ->
            billBreakdownResult.toUIModelResult()
        }

    val viewTransactionButtonVisible: Flowable<Either<UIError, Boolean>>
        get() = accountTransactions.map { transactions ->
            transactions.map { value ->
                !value.isEmpty()
            }.toUIModelResult()
        }

    /**
     * Shown only when the selected bill has a statement image; no bill gives false.
     */
    val billingStatementVisibility: Flowable<Either<UIError, Boolean>>
        get() = billSelectorDataStore.selectedAccountBill(loadingSpinnerViewModel).map { billResult ->
            billResult.map { bill ->
                bill?.billImageId != null
            }.toUIModelResult()
        }

    fun onDisconnectionSupportNumberClicked() {
        navigator.launchPhoneNumberScreen.onNext(WecPhoneNumber.DISCONNECTION_SUPPORT.uiModelSuccess)
    }

    fun makePayment() {
        analyticsReporter.trackMakePaymentTapped()
        // Only the current account id is taken, so one tap launches the payment screen at most
        // once.
        disposables += billSelectorDataStore.getSelectedAccountId().firstElement().subscribe { result ->
            navigator.launchPaymentScreen.submitResult(result)
        }
    }

    fun onPaymentOptionDrawerClicked() {
        navigator.launchPaymentOptionsScreen.onNext(uiModelUnit)
    }

    fun viewTransactionHistory() {
        analyticsReporter.trackViewPaymentHistory()
        // Same one-shot read of the account id as makePayment.
        disposables += billSelectorDataStore.getSelectedAccountId().firstElement().subscribe { result ->
            navigator.launchTransactionHistoryScreen.onNext(result.toUIModelResult())
        }
    }

    fun viewBillInserts() {
        navigator.launchBillInsertScreen.onNext(uiModelUnit)
    }

    fun onCancelAutoPayClick() {
        navigator.cancelAutomaticPaymentDialog.onNext(uiModelUnit)
    }

    internal fun showUIErrorAccountPending(mpoAmount: Double?, mpoDueDate: String?) {
        // A missing amount shows as 0 and a missing due date as an empty string in the title.
        navigator.showPendingDisconnectionError.onNext(MpoError(
            disconnectionHeader = StringResource(
                R.string.error_billing_my_bill_pending_disconnection_nonpayment_title,
                mpoAmount ?: 0,
                mpoDueDate ?: "",
            ),
            disconnectionMessage = StringResource(
                R.string.error_billing_my_bill_pending_disconnection_nonpayment_message
            )
        ).uiModelSuccess)
    }

    override fun onLaunchBillHistoryScreen(parameters: Either<UIError, BillHistoryActivity.Parameters>) {
        navigator.launchBillHistoryScreen.onNext(parameters)
    }

    fun onTooltipClick(descriptionId: Int) {
        navigator.launchTooltipScreen.onNext(BillTooltipInfo(
            R.string.bill_detail_budget_settlement_tooltip_title,
            descriptionId
        ).uiModelSuccess)
    }

    fun cancelConfirmationDialogAction(confirmed: Boolean) {
        // A declined confirmation does nothing and sends no analytics.
        if (confirmed) {
            analyticsReporter.trackAutomaticPaymentCancelClick()
            disposables += accountsDataStore.selectedAccountId.firstOrError()
                .flatMap { result ->
                    result.flatMapSingle { accountId ->
                        paymentOptionsDataStore.cancelScheduledAutomaticPayment(accountId)
                    }
                }
                .map { editableResult ->
                    editableResult.toUIModelResult()
                }
                .monitoredBy(loadingSpinnerViewModel)
                .subscribeBy { result ->
                    navigator.exitEnrollmentFlow.onNext(result)
                    // The exit event is sent for success and failure; data is refreshed only after
                    // a successful cancel.
                    result.fold({ }, { refresh() })
                }
        }
    }

    private val autopayStatus: Flowable<Either<DataError, AutopayStatus?>>
        get() = Flowable.combineLatest(
            isSelectedAccountRestricted,
            isAutopayFeatureEnabled,
            accountsDataStore.selectedAccountId,
            Either.combine3 { isSelectedAccountRestricted, isAutopayFeatureEnabled, accountId ->
                (!isSelectedAccountRestricted && isAutopayFeatureEnabled) to accountId
            }
        ).flatMapSingle { statusResult ->
            statusResult.flatMapSingle { (isAutopayEnabled, accountId) ->
                if (!isAutopayEnabled) {
                    // With the account restricted or autopay disabled, the status service is not
                    // called; a successful null is emitted instead, so billBreakdown still gets a
                    // value and renders without autopay details.
                    Single.just((null as AutopayStatus?).dataModelSuccess)
                } else {
                    paymentOptionsDataStore.getAutoPayStatus(
                        accountId = accountId,
                    ).map { result ->
                        result.map { status -> status as AutopayStatus? }
                    }.monitoredBy(loadingSpinnerViewModel)
                }
            }
        }.monitoredBy(loadingSpinnerViewModel)

    /**
     * Scheduled payments become ScheduledPayment adjustments with the same amount and date; all
     * other transactions are dropped.
     */
    private fun List<Transaction>.toScheduledBalanceAdjustment(): List<BalanceAdjustment> =
        filter { uiScheduledTransactionStates.contains(it.transactionState) }
            .map { BalanceAdjustment(BalanceAdjustmentType.ScheduledPayment, it.amount, it.date) }

    // Wraps a data result for the UI; a lost connection is reported as NoInternet, any other error as General.
    private fun <T> Either<DataError, T>.toUIModelResult(): Either<UIError, T> = when (this) {
        is Either.Right -> b.uiModelSuccess
        is Either.Left -> (if (a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
    }

    /**
     * One processor per navigation event; each carries UIError so a failed lookup can reach the
     * view.
     */
    class Navigator : BaseNavigator<BillDetailViewModel.Navigator>() {
        val launchBillHistoryScreen = NavigatorProcessor.create<Either<UIError, BillHistoryActivity.Parameters>>()
        val launchPaymentScreen = NavigatorProcessor.create<Either<UIError, String>>()
        val launchPaymentOptionsScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val launchTransactionHistoryScreen = NavigatorProcessor.create<Either<UIError, String>>()
        val launchBillInsertScreen = NavigatorProcessor.create<Either<UIError, Unit>>()
        val resetScrollPosition = NavigatorProcessor.create<Either<UIError, Unit>>()
        val showPendingDisconnectionError = NavigatorProcessor.create<Either<UIError, MpoError>>()
        val launchPhoneNumberScreen = NavigatorProcessor.create<Either<UIError, WecPhoneNumber>>()
        val launchTooltipScreen = NavigatorProcessor.create<Either<UIError, BillTooltipInfo>>()
        val cancelAutomaticPaymentDialog = NavigatorProcessor.create<Either<UIError, Unit>>()
        val exitEnrollmentFlow = NavigatorProcessor.create<Either<UIError, Unit>>()
    }

}
