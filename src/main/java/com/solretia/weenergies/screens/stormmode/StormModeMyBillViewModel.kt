/*
 * Turns the selected account, the selected bill and the account's transactions into a storm-mode
 * bill screen: a payment-button state and an ordered list of breakdown cards. Each public stream
 * is built with Flowable.combineLatest, and Either.combine2/combine3 lift the combining lambda so
 * that any Left input yields a Left result. A final map turns that into a UI model, sending a
 * missing connection to UIError.NoInternet and every other failure to UIError.General. The
 * top-level functions assemble the cards from plain values, so the card rules can be followed
 * without Rx. User actions go out through the Navigator's processors.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either
import com.solretia.weenergies.R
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
import com.solretia.weenergies.models.BudgetDetails
import com.solretia.weenergies.models.ServiceCharge
import com.solretia.weenergies.models.ServiceChargeType
import com.solretia.weenergies.models.ServiceLineItem
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.screens.billdetails.BaseBillDetailWithTransactionsOptimizedViewModel
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.screens.datastore.getSelectedAccountId
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.uimodels.ActivitySinceLastBillCard
import com.solretia.weenergies.uimodels.AmountDueCard
import com.solretia.weenergies.uimodels.BillBreakdown
import com.solretia.weenergies.uimodels.BillDetailGroupItem
import com.solretia.weenergies.uimodels.BillDetailLineItem
import com.solretia.weenergies.uimodels.BillPaymentActionState
import com.solretia.weenergies.uimodels.BudgetBillingDueCard
import com.solretia.weenergies.uimodels.OtherChargesCard
import com.solretia.weenergies.uimodels.PreviousBalanceCard
import com.solretia.weenergies.uimodels.ServiceChargeCard
import com.solretia.weenergies.uimodels.TotalBillChargesCard
import com.solretia.weenergies.uimodels.getToDollarAmountResource
import com.solretia.weenergies.uimodels.getToNonNegativeDollarAmountResource
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.addSpacesBeforeCapitals
import com.solretia.weenergies.utils.combine2
import com.solretia.weenergies.utils.combine3
import com.solretia.weenergies.utils.numericFormat
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence
import org.threeten.bp.LocalDate

/**
 * Screen state for the storm-mode bill view; all data sources are handed to the base class, which
 * supplies selectedAccount, selectedIndexedBill, accountTransactions and disposables used below.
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
             * Emits the selected account id (or an error) when the user asks to pay; fed by
             * makePayment.
             */
            val launchPaymentScreen = NavigatorProcessor.create<Either<UIError, String>>()
            val resetScrollPosition = NavigatorProcessor.create<Either<UIError, Unit>>()
            /**
             * Fed by onDisconnectionSupportNumberClicked with the disconnection support number.
             */
            val launchPhoneNumberScreen = NavigatorProcessor.create<Either<UIError, WecPhoneNumber>>()
            val exitEnrollmentFlow = NavigatorProcessor.create<Either<UIError, Unit>>()
        }

        // A single Navigator per view model, so the screen observes the same processors that
        // makePayment and the click handlers write to.
        val navigator = Navigator()

        // The getter builds a new combined Flowable on every access, so callers should read it
        // once and keep the reference.
        val paymentActionState: Flowable<Either<UIError, BillPaymentActionState>>
            get() {
                return Flowable
                    .combineLatest(
                        selectedAccount,
                        billSelectorDataStore.selectedBillIndex,
                        Either.combine2 { account: Account, index: Int ->
                            when {
                                // The when takes the first matching branch, so order matters; e.g.
                                // an open account on bill index 0 with hasMpo false,
                                // hasPaymentAmount true and hasCredits true falls through to
                                // ADDITIONAL_PAYMENT.
                                account.isClosed && !account.hasPaymentAmount -> BillPaymentActionState.HIDDEN
                                // Only the latest bill (index 0) can offer a payment action; older
                                // bills always hide it.
                                index != 0 -> BillPaymentActionState.HIDDEN
                                account.hasMpo -> BillPaymentActionState.MAKE_PAYMENT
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

        // Like paymentActionState, each read creates a fresh stream; it re-emits whenever the
        // account, the selected bill or the transaction list changes.
        val billBreakdown: Flowable<Either<UIError, BillBreakdown>>
            get() {
                return Flowable
                    .combineLatest(
                        selectedAccount,
                        selectedIndexedBill,
                        accountTransactions,
                        Either.combine3 { account: Account, (billIndex, bill): Pair<Int, Bill?>, transactions: List<Transaction> ->
                            val manualBalanceAdjustments = account.balanceAdjustments
                            // Scheduled transactions are turned into adjustments so they show up
                            // with the account's own adjustments in the activity card.
                            val scheduledAdjustments = transactions.toScheduledBalanceAdjustment()
                            // Sorted by the type's natural order first, then newest date first
                            // within each type, which fixes the order of the activity card's line
                            // items.
                            val balanceAdjustments = (manualBalanceAdjustments + scheduledAdjustments).sortedWith(
                                compareBy<BalanceAdjustment> { it.type }.thenByDescending { it.date },
                            )

                            // A null bill falls back to no items and zero amounts, so the
                            // zero-gated charge and previous-balance cards are left out.
                            val items = bill?.items ?: emptyList()
                            val totalDue = bill?.total ?: 0.0
                            // Index 0 is the latest bill; it gates the activity card and, together
                            // with the account state, the amount due card.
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

    // firstElement takes only the current account id, so the subscription ends after one result
    // instead of following later selection changes; it is kept in disposables so it can be cleared
    // with the view model.
    fun makePayment() {
        disposables += getSelectedAccountId(billSelectorDataStore)
            .firstElement()
            .subscribe { result -> navigator.launchPaymentScreen.submitResult(result) }
    }

        // Keeps only transactions whose state is in uiScheduledTransactionStates and maps each one
        // to a ScheduledPayment adjustment with the same amount and date.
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

        override fun onLaunchBillHistoryScreen(parameters: Either<UIError, BillHistoryActivity.Parameters>) {
        }

    // Pushes a success value straight into the processor, with no data lookup, so it cannot fail.
    fun onDisconnectionSupportNumberClicked() {
        navigator.launchPhoneNumberScreen.onNext(getUiModelSuccess(WecPhoneNumber.DISCONNECTION_SUPPORT))
    }
    }

/**
 * Builds the cards in a fixed display order: electric, gas, other, previous balance, total
 * charges, budget, recent activity, amount due. Each card is added only when its own condition
 * holds.
 */
private fun getBillBreakdownItems(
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
    otherCharges: Double
): List<BillDetailGroupItem> {
    // A closed account counts as current only while money is still owed; e.g. latest bill, closed
    // account, amountDue 0 gives false, so the amount due card is dropped and the total card is
    // forced.
    val isCurrentBill = isLatestBill && (!isAccountClosed || amountDue > 0)
    val activityCard = getRecentBillActivity(balanceAdjustments)
    // No recent activity and the amount due is exactly the budget installment
    val isInstallmentsOnly = activityCard.items.isEmpty() && budgetBillingDetails?.budgetAmountDue == amountDue

    // Each += appends to the sequence, so the order of the blocks below is the order the cards
    // appear.
    var sequence: Sequence<BillDetailGroupItem> = emptySequence()
    // Charge cards need a positive total; their line items come from the first ServiceCharge of
    // the matching type, or stay empty when there is none.
    if (electricCharges > 0.0) {
        sequence += ServiceChargeCard(
            getToDollarAmountResource(electricCharges),
            R.string.bill_type_electric,
            serviceCharges.find { it.type == ServiceChargeType.ElectricBill }?.lineItems?.map { lineItem ->
                toLineItem(lineItem)
            } ?: emptyList()
        )
    }
    if (naturalGasCharges > 0.0) {
        sequence += ServiceChargeCard(
            getToDollarAmountResource(naturalGasCharges),
            R.string.bill_type_gas,
            serviceCharges.find { it.type == ServiceChargeType.GasBill }?.lineItems?.map { lineItem ->
                toLineItem(lineItem)
            } ?: emptyList()
        )
    }
    if (otherCharges > 0.0) {
        sequence += OtherChargesCard(
            StringResource(R.string.bill_type_other), getToDollarAmountResource(otherCharges)
        )
    }
    // Any nonzero previous balance is shown, including a negative one (a credit).
    if (previousBalanceAmount != 0.0) {
        sequence += PreviousBalanceCard(
            getToDollarAmountResource(previousBalanceAmount), listOf(
                BillDetailLineItem(
                    StringResource(R.string.bill_breakdown_previous_balance),
                    getToDollarAmountResource(previousBalanceAmount)
                )
            )
        )
    }
    // The total card is left out only when it would repeat the amount due card; e.g. current bill,
    // no budget, amountDue 120.0 and total 120.0 skips it, while amountDue 80.0 keeps it.
    if (!isCurrentBill || budgetBillingDetails != null || amountDue != totalBillCharges) {
        sequence += TotalBillChargesCard(
            budgetBillingDetails?.let {
                // With a budget plan, the card shows the budget total formatted as non-negative
                // instead of the bill's total charges.
                getToNonNegativeDollarAmountResource(it.total)
            } ?: getToDollarAmountResource(totalBillCharges)
        )
    }
    if (budgetBillingDetails != null) {
        sequence += budgetBillingDueCard(budgetBillingDetails, dueDate, isInstallmentsOnly)
    }
    // Recent activity is shown only on the latest bill, and only if at least one payment
    // adjustment exists.
    if (isLatestBill && activityCard.items.isNotEmpty()) {
        sequence += activityCard
    }
    // When the amount due equals the budget installment and there is no activity, the budget card
    // shows the due date instead, so this card would only repeat it.
    if (isCurrentBill && !isInstallmentsOnly) {
        sequence += amountDueCard(amountDue, dueDate, contractBalance)
    }
    return sequence.toList()
}

/**
 * A null or blank type gets the generic other-charges label; otherwise the type text is shown
 * after addSpacesBeforeCapitals. The !! holds because isNullOrEmpty returned false.
 */
private fun toLineItem(lineItem: ServiceLineItem) = BillDetailLineItem(
    if (lineItem.type?.trim().isNullOrEmpty()) {
        StringResource(R.string.bill_detail_total_other_charges)
    } else {
        StringResource.wrap(addSpacesBeforeCapitals(lineItem.type!!))
    },
    getToDollarAmountResource(lineItem.amount)
)

/**
 * PastDueAdjustment entries are dropped here, so they never reach the activity card.
 */
private fun getRecentBillActivity(adjustments: List<BalanceAdjustment>): ActivitySinceLastBillCard {
    val activityAdjustments = adjustments.filter {
        it.type == BalanceAdjustmentType.ScheduledPayment ||
                it.type == BalanceAdjustmentType.PendingPayment ||
                it.type == BalanceAdjustmentType.ProcessedPayment ||
                it.type == BalanceAdjustmentType.UnknownPayment
    }
    // The header total leaves out scheduled payments, while every kept adjustment still gets a
    // line; e.g. processed -50.0 and scheduled -30.0 give a total of -50.0 and two lines.
    return ActivitySinceLastBillCard(
        getToDollarAmountResource(activityAdjustments.filter { it.type != BalanceAdjustmentType.ScheduledPayment }.sumOf { it.amount }),
        activityAdjustments.map { it.toLineItem() }
    )
}

private fun BalanceAdjustment.toLineItem() = BillDetailLineItem(
    when (type) {
        BalanceAdjustmentType.ScheduledPayment -> StringResource(
            R.string.bill_detail_scheduled_payment,
            numericFormat(date)
        )
        BalanceAdjustmentType.PendingPayment -> StringResource(R.string.bill_detail_pending_payment)
        // A processed amount of zero or less is labelled as a payment; a positive amount, which
        // adds to the balance, is labelled as a returned payment.
        BalanceAdjustmentType.ProcessedPayment -> if (this.amount <= 0) {
            StringResource(
                R.string.bill_detail_processed_payment_with_date,
                numericFormat(this.date)
            )
        } else {
            StringResource(
                R.string.bill_detail_returned_payment_with_date,
                numericFormat(this.date)
            )
        }
        // PastDueAdjustment is listed so the when covers every type, though getRecentBillActivity
        // filters it out before this is reached.
        BalanceAdjustmentType.UnknownPayment,
        BalanceAdjustmentType.PastDueAdjustment -> StringResource(
            R.string.bill_detail_unknown_payment
        )
    },
    getToDollarAmountResource(this.amount)
)

/**
 * The due-date line appears only when isInstallmentsOnly is true and a due date exists, because
 * amountDueCard is skipped in that case. listOfNotNull removes the line otherwise.
 */
private fun budgetBillingDueCard(
    budgetBillingDetails: BudgetDetails,
    dueDate: LocalDate?,
    isInstallmentsOnly: Boolean
) = BudgetBillingDueCard(
    getToDollarAmountResource(budgetBillingDetails.budgetAmountDue),
    R.string.bill_breakdown_amount_due_budget,
    listOfNotNull(
        dueDate?.takeIf { isInstallmentsOnly }?.let { date ->
            BillDetailLineItem(
                StringResource(R.string.bill_breakdown_due_date, numericFormat(date)),
                StringResource.EMPTY
            )
        },
        BillDetailLineItem(
            StringResource(R.string.bill_detail_budget_difference),
            getToDollarAmountResource(budgetBillingDetails.budgetBillingDifference)
        ),
        BillDetailLineItem(
            StringResource(R.string.bill_detail_budget_plan_balance),
            getToDollarAmountResource(budgetBillingDetails.budgetBillingPlanBalance)
        )
    ),
    if (budgetBillingDetails.isBudgetSettlementMonth() && budgetBillingDetails.budgetAmountDue != 0.0) {
        // The tooltip is set only in a settlement month with a nonzero amount; a negative
        // budgetAmountDue picks the less-energy-than-paid text, a positive one the
        // more-energy-than-paid text.
        if (budgetBillingDetails.budgetAmountDue < 0) {
            R.string.bill_detail_budget_settlement_tooltip_less_energy_than_paid
        } else {
            R.string.bill_detail_budget_settlement_tooltip_more_energy_than_paid
        }
    } else {
        null
    }
)

/**
 * A negative amount due is clamped to zero before formatting, so a -25.0 credit shows as zero
 * owed. The credit-remaining line appears only when contractBalance is below zero.
 */
private fun amountDueCard(
    amountDue: Double,
    dueDate: LocalDate?,
    contractBalance: Double
) = AmountDueCard(
    getToNonNegativeDollarAmountResource(amountDue.coerceAtLeast(0.0)),
    R.string.bill_breakdown_amount_due,
    listOfNotNull(
        dueDate?.let { date ->
            BillDetailLineItem(
                StringResource(R.string.bill_breakdown_due_date, numericFormat(date)),
                StringResource.EMPTY
            )
        },
        if (contractBalance < 0) {
            BillDetailLineItem(
                StringResource(R.string.bill_detail_credit_remaining),
                getToNonNegativeDollarAmountResource(contractBalance)
            )
        } else {
            null
        }
    )
)
