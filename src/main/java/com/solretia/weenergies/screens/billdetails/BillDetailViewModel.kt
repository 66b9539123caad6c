/*
 * Builds the list of bill breakdown cards from a bill, the account, its transactions and its
 * autopay status, and exposes bill-screen state to the UI as Rx streams. BillDetailViewModel
 * combines data-store streams with combineLatest and feeds them to getBillBreakdownItems, which
 * yields cards in a fixed order. Each stream's DataError is turned into a UIError. User actions
 * are turned into events on the Navigator's processors, which the screen observes. Subscriptions
 * made here go into disposables, and a successful autopay cancellation calls refresh() so the
 * streams reload.
 */
package com.solretia.weenergies.screens.billdetails

import com.solretia.weenergies.R
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.BalanceAdjustment
import com.solretia.weenergies.models.BalanceAdjustmentType
import com.solretia.weenergies.models.BudgetDetails
import com.solretia.weenergies.models.ServiceCharge
import com.solretia.weenergies.models.ServiceChargeType
import com.solretia.weenergies.models.ServiceLineItem
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.TransactionState
import com.solretia.weenergies.screens.makepayment.toStringResource
import com.solretia.weenergies.uimodels.ActivitySinceLastBillCard
import com.solretia.weenergies.uimodels.AmountDueCard
import com.solretia.weenergies.uimodels.AutomaticPaymentCard
import com.solretia.weenergies.uimodels.BillDetailGroupItem
import com.solretia.weenergies.uimodels.BillDetailLineItem
import com.solretia.weenergies.uimodels.BudgetBillingDueCard
import com.solretia.weenergies.uimodels.OtherChargesCard
import com.solretia.weenergies.uimodels.PreviousBalanceCard
import com.solretia.weenergies.uimodels.ServiceChargeCard
import com.solretia.weenergies.uimodels.TotalBillChargesCard
import com.solretia.weenergies.uimodels.toDollarAmountResource
import com.solretia.weenergies.uimodels.toNonNegativeDollarAmountResource
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.addSpacesBeforeCapitals
import com.solretia.weenergies.utils.numericFormat
import org.threeten.bp.LocalDate
import kotlin.math.max
import kotlin.math.min
import arrow.core.Either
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
 * Creates the list of items needed to display the bill breakdown card.
 * @param serviceCharges The list of service charges for the bill
 * @param totalBillCharges The total charge for the bill
 * @param isLatestBill [Boolean] specifies whether the bill being displayed is for the latest billing period
 * @param isAccountClosed [Boolean] specifies whether the account is closed
 * @param amountDue The total amount the user may pay on their account
 * @param dueDate The date the total amount due must be paid
 * @param balanceAdjustments The list of activity since last bill
 * @param previousBalanceAmount The previous balance on the account
 * @param budgetBillingDetails The budget billing details
 * @param contractBalance The current balance on the account
 * @param naturalGasCharges The natural gas charges on the bill
 * @param electricCharges The electric charges on the bill
 * @param otherCharges Any other charges on the bill
 * @param scheduledAutomaticPayment A scheduled automatic payment
 * @param autopayBankAccount The bank account with autopay attached
 */
fun getBillBreakdownItems(
    serviceCharges: List<ServiceCharge>,
    totalBillCharges: Double,
    isLatestBill: Boolean,
    isAccountClosed: Boolean,
    amountDue: Double,
    dueDate: LocalDate?,
    balanceAdjustments: List<BalanceAdjustment>,
    previousBalanceAmount: Double,
    budgetBillingDetails: BudgetDetails?,
    contractBalance: Double,
    naturalGasCharges: Double,
    electricCharges: Double,
    otherCharges: Double,
    scheduledAutomaticPayment: Transaction?,
    autopayBankAccount: AutopayBankAccount?
): List<BillDetailGroupItem> {

    // Only the latest bill gets an amount due card, and a closed account gets one only if money is
    // still owed. For example, a closed account with amountDue 0.0 gets no card, while one with
    // 12.50 does.
    val hasAmountDueCard = isLatestBill && (!isAccountClosed || amountDue > 0)
    // Only payment-type adjustments survive getRecentBillActivity, so a PastDueAdjustment alone
    // never counts as activity.
    val activitySinceLastBill = getRecentBillActivity(balanceAdjustments)
    val activityIsCurrentBill = activitySinceLastBill.items.isEmpty()
    val isInBudgetPlan = budgetBillingDetails != null
    // True only when there was no payment activity and the budget amount due equals amountDue
    // exactly. For example, budget 80.0 with amountDue 80.0 gives true, which hides the amount due
    // card and moves the due date onto the budget card. With no budget, null never equals
    // amountDue, so this is false.
    val budgetBillingCoversActivityFromBill =
        activityIsCurrentBill && budgetBillingDetails?.budgetAmountDue == amountDue

    // The cards come out in this order: electric, gas, other charges, previous balance, bill
    // total, budget, activity, amount due, automatic payment. toList collects the sequence
    // eagerly.
    return sequence {

        // show service charge groups
        if (electricCharges > 0) {
            // The card amount comes from electricCharges and not from a sum of the line items.
            val electricChargesAmount = electricCharges.toDollarAmountResource
            // Only the first ElectricBill service charge supplies line items; if there is none,
            // the card is shown with an empty list.
            val serviceLineItems = serviceCharges.firstOrNull {
                it.type == ServiceChargeType.ElectricBill
            }
            val lineItems = serviceLineItems?.lineItems?.map { it.toLineItem() } ?: emptyList()
            yield(
                ServiceChargeCard(electricChargesAmount, R.string.bill_type_electric, lineItems)
            )
        }

        if (naturalGasCharges > 0) {
            val naturalGasAmount = naturalGasCharges.toDollarAmountResource
            // As with electric, only the first GasBill charge supplies line items.
            val serviceLineItems = serviceCharges.firstOrNull {
                it.type == ServiceChargeType.GasBill
            }
            val lineItems = serviceLineItems?.lineItems?.map { it.toLineItem() } ?: emptyList()

            yield(
                ServiceChargeCard(naturalGasAmount, R.string.bill_type_gas, lineItems)
            )
        }

        if (otherCharges > 0) {
            // Other charges get a single card with no line items.
            val otherChargesAmount = otherCharges.toDollarAmountResource
            val otherChargesText =  StringResource(R.string.bill_type_other)
            yield(
                OtherChargesCard(otherChargesText, otherChargesAmount)
            )
        }


        // show the previous balance
        if (previousBalanceAmount != 0.0) {
            // Any nonzero previous balance is shown, including a negative (credit) balance.
            val amountResource = previousBalanceAmount.toDollarAmountResource
            val previousBalanceCardTitle = StringResource(R.string.bill_breakdown_previous_balance)

            // The same amount appears both as the card total and as its only line item.
            val previousBalanceLineItem = previousBalanceAmount.toDollarAmountResource
            val previousBalanceLineItems =
                listOf(BillDetailLineItem(previousBalanceCardTitle, previousBalanceLineItem))
            yield(
                PreviousBalanceCard(amountResource, previousBalanceLineItems)
            )
        }


        // This is the total for only this bill
        // Not shown when the amount due card already shows the same amount
        // Always show for budget billing
        if (!hasAmountDueCard || isInBudgetPlan || amountDue != totalBillCharges) {

            // A budget total takes precedence over the bill total. For an open latest bill with no
            // budget, amountDue 100.0 and total 100.0 skip this card, while amountDue 130.0
            // against total 100.0 shows it.
            val totalBillChargesText = budgetBillingDetails?.total?.toNonNegativeDollarAmountResource
                ?: totalBillCharges.toDollarAmountResource

            yield(
                TotalBillChargesCard(totalBillChargesText)
            )
        }

        // show budget billing
        if (budgetBillingDetails != null ) {
            // The covers flag decides whether the due date line moves onto the budget card.
            yield(
                budgetBillingDueCard(
                    budgetBillingDetails,
                    dueDate,
                    budgetBillingCoversActivityFromBill
                )
            )
        }

        // show past activity if there are any
        // shown only for the latest bill
        if (isLatestBill && !activityIsCurrentBill) {
            // The activity card is the one getRecentBillActivity already built, yielded unchanged.
            yield(activitySinceLastBill)
        }


        // show amount due on the latest bill unless the account is closed with nothing due
        // not show if budget already covers the unpaid balance
        if (hasAmountDueCard && !budgetBillingCoversActivityFromBill) {
            // This is hidden when the budget card already carries the same amount and due date.
            yield(
                amountDueCard(
                    amountDue,
                    dueDate,
                    contractBalance
                )
            )
        }

        // only show automatic payment card if it exists
        scheduledAutomaticPayment?.let {
            // min clamps positive amounts to 0.0 and keeps negative ones: -75.0 shows as -75.0,
            // while 75.0 shows as 0.0.
            val scheduledAutomaticPaymentAmount = min(it.amount, 0.0).toDollarAmountResource
            val showAutomaticPaymentPaymentMethod = autopayBankAccount != null
            // The type and last-four texts fall back to StringResource.EMPTY when there is no
            // linked account or the field is null.
            val autoPaymentBankAccountType = autopayBankAccount?.accountType?.toStringResource()
                ?: StringResource.EMPTY

            val autopaymentCardPaymentMethod = autopayBankAccount?.accountLastFour
                ?.let { StringResource(R.string.bill_breakdown_automatic_payment_card, it) }
                ?: StringResource.EMPTY

            val autopaymentCardCancel =
                StringResource(R.string.bill_breakdown_automatic_payment_cancel)

            // Cancel is offered only for a linked bank account and a payment still in the
            // SCHEDULED state.
            val canCancelAutoPayment = autopayBankAccount != null
                    && it.transactionState == TransactionState.SCHEDULED

            yield(
                AutomaticPaymentCard(
                    scheduledAutomaticPaymentAmount,
                    R.string.bill_breakdown_automatic_payment,
                    showAutomaticPaymentPaymentMethod,
                    autoPaymentBankAccountType,
                    autopaymentCardPaymentMethod,
                    autopaymentCardCancel,
                    canCancelAutoPayment
                )
            )
        }
    }.toList()
}


/**
 * Uses the trimmed type only to test for blank; the spaced title is built from the untrimmed type.
 * A null or all-space type falls back to the generic other-charges title.
 */
private fun ServiceLineItem.toLineItem(): BillDetailLineItem {
    val lineItemTitle = type?.trim()?.takeIf { it.isNotEmpty() }?.let {
        StringResource.wrap(addSpacesBeforeCapitals(type!!))
    } ?: run {
        StringResource(R.string.bill_detail_total_other_charges)
    }
    val lineItemAmount = amount.toDollarAmountResource
    return BillDetailLineItem(lineItemTitle, lineItemAmount)
}

// generate recent bill activity
private fun getRecentBillActivity(adjustments: List<BalanceAdjustment>): ActivitySinceLastBillCard {
    // Keeps the four payment types and drops every other adjustment type, including
    // PastDueAdjustment.
    val redeemedAdjustments = adjustments.filter {
        it.type == BalanceAdjustmentType.ScheduledPayment ||
                it.type == BalanceAdjustmentType.PendingPayment ||
                it.type == BalanceAdjustmentType.ProcessedPayment ||
                it.type == BalanceAdjustmentType.UnknownPayment
    }

    // Scheduled payments are listed but left out of the total. For example, scheduled -50.0 and
    // processed -100.0 give a header of -100.0 with two line items.
    val payments = redeemedAdjustments.filter {
        it.type != BalanceAdjustmentType.ScheduledPayment
    }

    val paymentsSum = payments.sumByDouble { it.amount }

    val amountResource = paymentsSum.toDollarAmountResource
    val items = redeemedAdjustments.map { it.toLineItem() }
    return ActivitySinceLastBillCard(amountResource, items)
}

/**
 * The when covers every BalanceAdjustmentType, so adding a type to the enum forces a choice here.
 */
private fun BalanceAdjustment.toLineItem(): BillDetailLineItem {
    val title = when (this.type) {
        BalanceAdjustmentType.ScheduledPayment -> StringResource(R.string.bill_detail_scheduled_payment, date.numericFormat())
        BalanceAdjustmentType.PendingPayment -> StringResource(R.string.bill_detail_pending_payment)
        BalanceAdjustmentType.ProcessedPayment -> {
            // Payments are stored as zero or negative amounts; a positive processed amount is
            // labelled as a returned payment. For example, -60.0 reads as processed and 60.0 reads
            // as returned.
            if(this.amount <= 0)StringResource(R.string.bill_detail_processed_payment_with_date, date.numericFormat()) else StringResource(R.string.bill_detail_returned_payment_with_date, date.numericFormat())
        }
        // PastDueAdjustment shares the unknown-payment label, though getRecentBillActivity filters
        // it out before this point.
        BalanceAdjustmentType.PastDueAdjustment,
        BalanceAdjustmentType.UnknownPayment -> StringResource(R.string.bill_detail_unknown_payment)
    }
    val amount = this.amount.toDollarAmountResource

    return BillDetailLineItem(title, amount)
}

/**
 * Lines are added in this order: the optional due date, then the budget difference, then the plan
 * balance.
 */
private fun budgetBillingDueCard(
    budgetBillingDetails: BudgetDetails,
    dueDate: LocalDate?,
    showDueDate: Boolean
): BudgetBillingDueCard {
    val amountResource = budgetBillingDetails.budgetAmountDue.toDollarAmountResource
    val lineItems = mutableListOf<BillDetailLineItem>()

    // The due date line is added only when the caller says the budget covers the bill and a date
    // exists.
    if (showDueDate)dueDate?.let {
        lineItems.add(BillDetailLineItem(StringResource(R.string.bill_breakdown_due_date, it.numericFormat()), StringResource.EMPTY))
    }

    lineItems.add(
        BillDetailLineItem(StringResource(R.string.bill_detail_budget_difference),
            budgetBillingDetails.budgetBillingDifference.toDollarAmountResource)
    )

    lineItems.add(
        BillDetailLineItem(StringResource(R.string.bill_detail_budget_plan_balance),
            budgetBillingDetails.budgetBillingPlanBalance.toDollarAmountResource)
    )

    // The tooltip appears only in a settlement month with a nonzero budget amount due. For
    // example, -20.0 picks the less-energy text and 20.0 the more-energy text.
    val budgetSettlementTooltip = when {
        !budgetBillingDetails.isBudgetSettlementMonth() || budgetBillingDetails.budgetAmountDue == 0.0 -> null
        budgetBillingDetails.budgetAmountDue < 0 ->
            R.string.bill_detail_budget_settlement_tooltip_less_energy_than_paid
        else ->
            R.string.bill_detail_budget_settlement_tooltip_more_energy_than_paid
    }

    return BudgetBillingDueCard(
        amountResource, R.string.bill_breakdown_amount_due_budget, lineItems, budgetSettlementTooltip
    )
}

private fun amountDueCard(amountDue: Double, dueDate: LocalDate?, contractBalance: Double): AmountDueCard {

    // A negative amount due (a credit) is clamped to 0.0 before formatting, so -15.0 shows as 0.0.
    val amountDueResource = max(amountDue, 0.0).toNonNegativeDollarAmountResource
    val dueDateLine = mutableListOf<BillDetailLineItem>()
    // show the due date if we have it
    dueDate?.let {
        val dueDateString = StringResource(R.string.bill_breakdown_due_date, it.numericFormat())
        dueDateLine.add(BillDetailLineItem(dueDateString, StringResource.EMPTY))
    }
    // The credit line is shown only for a negative contract balance, and it appears after the due
    // date line.
    if (contractBalance < 0) {
        val credit = StringResource(R.string.bill_detail_credit_remaining)
        val creditBalanceAmount = contractBalance.toNonNegativeDollarAmountResource
        dueDateLine.add(BillDetailLineItem(credit, creditBalanceAmount))
    }
    return AmountDueCard(amountDueResource, R.string.bill_breakdown_amount_due, dueDateLine)
}

/**
 * The three datastores without val are passed only to the base class or to init; the private vals
 * are used later by the streams and actions.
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

    /**
     * The screen subscribes to these processors to perform navigation and show dialogs.
     */
    val navigator = Navigator()

    /**
     * Reads the selected account id once and checks whether userSettings has recorded that account
     * as having opened payment options.
     */
    private val hasSeenPaymentOptions = refresher.addSingle {
        accountsDataStore.selectedAccountId.firstOrError().map { result ->
            result.map { accountId ->
                userSettings.accountsThatAccessedPaymentOptions.contains(accountId)
            }
        }
    }

    /**
     * These single-shot lookups are registered with refresher and combined by the streams below.
     */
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
        // On every selected-account emission, a success resets the scroll position, and a
        // connected account with an MPO raises the pending-disconnection error. Errors are ignored
        // here.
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
     * Each access of this getter builds a new combined Flowable. The drawer is shown when at least
     * one of autopay, budget billing or pay arrangements is enabled.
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
     * The "new" label shows until this account is recorded as having accessed payment options.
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
                    // && binds tighter than ||, so any bill other than the latest is hidden, as is
                    // a closed account with nothing to pay. An MPO forces MAKE_PAYMENT even when
                    // credits exist.
                    account.isClosed && !account.hasPaymentAmount || index != 0 -> {
                        BillPaymentActionState.HIDDEN
                    }
                    account.hasMpo -> {
                        BillPaymentActionState.MAKE_PAYMENT
                    }
                    account.hasPaymentAmount && !account.hasCredits -> {
                        BillPaymentActionState.MAKE_PAYMENT
                    }
                    else -> {
                        // For example, an open account on the latest bill with no payment amount
                        // gets ADDITIONAL_PAYMENT.
                        BillPaymentActionState.ADDITIONAL_PAYMENT
                    }
                }
            }
        ).map { payActionResult ->
            payActionResult.toUIModelResult()
        }

    /**
     * The selected bill arrives with its index, and index 0 is treated as the latest bill.
     */
    val billBreakdown: Flowable<Either<UIError, BillBreakdown>>
        get() = Flowable.combineLatest(
            selectedAccount,
            selectedIndexedBill,
            accountTransactions,
            autopayStatus,
            Either.combine4 { account, (index, bill), transactions, autopayStatus ->
                val scheduledBalanceAdjustments = transactions.toScheduledBalanceAdjustment()
                // Sorted by the enum order of the type, then newest date first within each type.
                val balanceAdjustments =
                    (account.balanceAdjustments + scheduledBalanceAdjustments).sortedWith(
                        compareBy<BalanceAdjustment> { it.type }.thenByDescending { it.date })

                // This uses the same state set as toScheduledBalanceAdjustment, so these payments
                // also appear as ScheduledPayment activity.
                val scheduledPayments =
                    transactions.filter { uiScheduledTransactionStates.contains(it.transactionState) }
                // Earliest date first; on equal dates the larger numeric id wins, and ids that do
                // not parse as numbers become null and sort last.
                val sortedScheduledPayments = scheduledPayments.sortedWith(
                    compareBy<Transaction> { it.date }
                        .thenByDescending { it.scheduledPaymentId?.toLongOrNull() }
                )
                // The first automatic payment in this order becomes the automatic payment card; if
                // there is none, no card is shown.
                val automaticPayment = sortedScheduledPayments.find { it.isAutomaticPayment() }

                // With no bill, the charges and totals fall back to zero or empty, so only
                // account-based cards can appear.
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
                // This holds the linked bank account, and it is null when autopay is disabled, the
                // account is restricted, or no account is linked.
                val lastFourDigitsOfAutopaySelectedPayment = autopayStatus
                    ?.content
                    ?.linkedBankAccount

                BillBreakdown(getBillBreakdownItems(
                    serviceCharges = itemCharges,
                    totalBillCharges = billTotal,
                    isLatestBill = isSelectedBillCurrent,
                    isAccountClosed = isClosed,
                    amountDue = remainingAmount,
                    dueDate = dueDate,
                    balanceAdjustments = balanceAdjustments,
                    previousBalanceAmount = previousBalance,
                    budgetBillingDetails = budgetDetails,
                    contractBalance = budgetBalance,
                    naturalGasCharges = naturalGasAmount,
                    electricCharges = electricAmount,
                    otherCharges = otherAmount,
                    scheduledAutomaticPayment = automaticPayment,
                    autopayBankAccount = lastFourDigitsOfAutopaySelectedPayment
                ))
            }
        ).map { billBreakdownResult ->
            billBreakdownResult.toUIModelResult()
        }

    /**
     * The transaction button is visible when the account has at least one transaction.
     */
    val viewTransactionButtonVisible: Flowable<Either<UIError, Boolean>>
        get() = accountTransactions.map { transactions ->
            transactions.map { value ->
                !value.isEmpty()
            }.toUIModelResult()
        }

    /**
     * The statement is shown only when the bill has an image id; with no bill it is hidden.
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
        // firstElement takes the current account id and completes, so each tap emits at most one
        // navigation event.
        disposables += billSelectorDataStore.getSelectedAccountId().firstElement().subscribe { result ->
            navigator.launchPaymentScreen.submitResult(result)
        }
    }

    fun onPaymentOptionDrawerClicked() {
        navigator.launchPaymentOptionsScreen.onNext(uiModelUnit)
    }

    fun viewTransactionHistory() {
        analyticsReporter.trackViewPaymentHistory()
        // As with makePayment, only the current id is taken; the result is converted to a UIError
        // before it is emitted.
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
        // A missing amount shows as $0.00 and a missing due date as an empty string in the title.
        navigator.showPendingDisconnectionError.onNext(MpoError(
            errorTitle = StringResource(
                R.string.error_billing_my_bill_pending_disconnection_nonpayment_title,
                mpoAmount ?: 0.0,
                mpoDueDate ?: "",
            ),
            errorMessage = StringResource(
                R.string.error_billing_my_bill_pending_disconnection_nonpayment_message
            )
        ).uiModelSuccess)
    }

    override fun onLaunchBillHistoryScreen(parameters: Either<UIError, BillHistoryActivity.Parameters>) {
        navigator.launchBillHistoryScreen.onNext(parameters)
    }

    /**
     * descriptionId is the settlement tooltip string chosen in budgetBillingDueCard.
     */
    fun onTooltipClick(descriptionId: Int) {
        navigator.launchTooltipScreen.onNext(BillTooltipInfo(
            R.string.bill_detail_budget_settlement_tooltip_title,
            descriptionId
        ).uiModelSuccess)
    }

    /**
     * Does nothing unless the user confirmed. Otherwise it reads the account id once, cancels the
     * automatic payment under the loading spinner, emits the result to exitEnrollmentFlow, and
     * refreshes only on success.
     */
    fun cancelConfirmationDialogAction(confirmed: Boolean) {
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
                    result.fold({ }, { refresh() })
                }
        }
    }

    /**
     * Autopay status is fetched only for an unrestricted account with autopay enabled. Otherwise a
     * success holding null is emitted without calling the datastore, and each new account id
     * triggers a new lookup.
     */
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
     * Each transaction in a scheduled UI state becomes a ScheduledPayment adjustment with the same
     * amount and date.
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
     * Each processor carries one kind of navigation event; the Either lets an error reach the
     * screen on the same channel.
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
