package com.solretia.weenergies.screens.stormmode

import com.solretia.weenergies.R
import com.solretia.weenergies.models.BalanceAdjustment
import com.solretia.weenergies.models.BalanceAdjustmentType
import com.solretia.weenergies.models.BudgetDetails
import com.solretia.weenergies.models.ServiceCharge
import com.solretia.weenergies.models.ServiceChargeType
import com.solretia.weenergies.models.ServiceLineItem
import com.solretia.weenergies.uimodels.ActivitySinceLastBillCard
import com.solretia.weenergies.uimodels.AmountDueCard
import com.solretia.weenergies.uimodels.BillDetailGroupItem
import com.solretia.weenergies.uimodels.BillDetailLineItem
import com.solretia.weenergies.uimodels.BudgetBillingDueCard
import com.solretia.weenergies.uimodels.OtherChargesCard
import com.solretia.weenergies.uimodels.PreviousBalanceCard
import com.solretia.weenergies.uimodels.ServiceChargeCard
import com.solretia.weenergies.uimodels.TotalBillChargesCard
import com.solretia.weenergies.uimodels.getToDollarAmountResource
import com.solretia.weenergies.uimodels.getToNonNegativeDollarAmountResource
import com.solretia.weenergies.utils.addSpacesBeforeCapitals
import com.solretia.weenergies.utils.numericFormat
import com.solretia.weenergies.utils.StringResource

import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence

import org.threeten.bp.LocalDate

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
    // The latest bill of a closed account still counts as current while something is owed; a zero
    // or credit balance makes it historical.
    val isCurrentBill = isLatestBill && (!isAccountClosed || amountDue > 0)
    val activityCard = getRecentBillActivity(balanceAdjustments)
    // No recent activity and the amount due is exactly the budget installment
    val isInstallmentsOnly = activityCard.items.isEmpty() && budgetBillingDetails?.budgetAmountDue == amountDue

    // Cards are appended in display order: services, other, previous balance, total, budget,
    // activity, amount due.
    var sequence: Sequence<BillDetailGroupItem> = emptySequence()
    // Services with zero or negative charges get no card; a missing matching ServiceCharge gives
    // an empty line list.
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
    // A negative previous balance still gets a card; only exactly zero is skipped.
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
    // The total card is skipped only for a current, non-budget bill whose amount due equals the
    // total charges, where it would repeat the amount due card.
    if (!isCurrentBill || budgetBillingDetails != null || amountDue != totalBillCharges) {
        sequence += TotalBillChargesCard(
            budgetBillingDetails?.let {
                getToNonNegativeDollarAmountResource(it.total)
            } ?: getToDollarAmountResource(totalBillCharges)
        )
    }
    if (budgetBillingDetails != null) {
        sequence += budgetBillingDueCard(budgetBillingDetails, dueDate, isInstallmentsOnly)
    }
    // Recent activity appears only on the latest bill.
    if (isLatestBill && activityCard.items.isNotEmpty()) {
        sequence += activityCard
    }
    if (isCurrentBill && !isInstallmentsOnly) {
        sequence += amountDueCard(amountDue, dueDate, contractBalance)
    }
    return sequence.toList()
}

private fun toLineItem(lineItem: ServiceLineItem) = BillDetailLineItem(
    if (lineItem.type?.trim().isNullOrEmpty()) {
        StringResource(R.string.bill_detail_total_other_charges)
    } else {
        StringResource.wrap(addSpacesBeforeCapitals(lineItem.type!!))
    },
    getToDollarAmountResource(lineItem.amount)
)

private fun getRecentBillActivity(adjustments: List<BalanceAdjustment>): ActivitySinceLastBillCard {
    val activityAdjustments = adjustments.filter {
        it.type == BalanceAdjustmentType.ScheduledPayment ||
                it.type == BalanceAdjustmentType.PendingPayment ||
                it.type == BalanceAdjustmentType.ProcessedPayment ||
                it.type == BalanceAdjustmentType.UnknownPayment
    }
    // Scheduled payments are listed but not summed. For example, a processed payment of -50 and a
    // scheduled one of -30 give a total of -50 with two line items.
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
        // A processed payment with a positive amount is labelled as a returned payment; zero or
        // negative amounts are labelled as processed payments.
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
        // getRecentBillActivity filters out PastDueAdjustment, so from there only UnknownPayment
        // reaches this branch.
        BalanceAdjustmentType.UnknownPayment,
        BalanceAdjustmentType.PastDueAdjustment -> StringResource(
            R.string.bill_detail_unknown_payment
        )
    },
    getToDollarAmountResource(this.amount)
)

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
    if (budgetBillingDetails.isBudgetSettlementMonth && budgetBillingDetails.budgetAmountDue != 0.0) {
        // The tooltip appears only in a settlement month with a non-zero amount: negative picks
        // the less-energy text, positive the more-energy text.
        if (budgetBillingDetails.budgetAmountDue < 0) {
            R.string.bill_detail_budget_settlement_tooltip_less_energy_than_paid
        } else {
            R.string.bill_detail_budget_settlement_tooltip_more_energy_than_paid
        }
    } else {
        null
    }
)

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
