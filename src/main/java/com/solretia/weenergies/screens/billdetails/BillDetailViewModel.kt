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

    // Only the latest bill gets an amount due card. A closed account gets one only while money is
    // owed: closed with amountDue 0.0 gives no card, closed with 12.0 gives one.
    val hasAmountDueCard = isLatestBill && (!isAccountClosed || amountDue > 0)
    val activitySinceLastBill = getRecentBillActivity(balanceAdjustments)
    // No payment adjustments since the bill means the bill itself is the current activity.
    val activityIsCurrentBill = activitySinceLastBill.items.isEmpty()
    val isInBudgetPlan = budgetBillingDetails != null
    // Exact Double equality. With no budget details the comparison is null == amountDue, which is
    // always false.
    val budgetBillingCoversActivityFromBill =
        activityIsCurrentBill && budgetBillingDetails?.budgetAmountDue == amountDue

    // Cards appear on screen in the order they are yielded here.
    return sequence {

        // show service charge groups
        if (electricCharges > 0) {
            val electricChargesAmount = electricCharges.toDollarAmountResource
            // Only the first electric charge group is used; any later ones are ignored.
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
            val serviceLineItems = serviceCharges.firstOrNull {
                it.type == ServiceChargeType.GasBill
            }
            val lineItems = serviceLineItems?.lineItems?.map { it.toLineItem() } ?: emptyList()

            yield(
                ServiceChargeCard(naturalGasAmount, R.string.bill_type_gas, lineItems)
            )
        }

        if (otherCharges > 0) {
            val otherChargesAmount = otherCharges.toDollarAmountResource
            val otherChargesText =  StringResource(R.string.bill_type_other)
            yield(
                OtherChargesCard(otherChargesText, otherChargesAmount)
            )
        }


        // show the previous balance
        if (previousBalanceAmount != 0.0) {
            val amountResource = previousBalanceAmount.toDollarAmountResource
            val previousBalanceCardTitle = StringResource(R.string.bill_breakdown_previous_balance)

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

            // In a budget plan the budget total is shown instead of totalBillCharges.
            val totalBillChargesText = budgetBillingDetails?.total?.toNonNegativeDollarAmountResource
                ?: totalBillCharges.toDollarAmountResource

            yield(
                TotalBillChargesCard(totalBillChargesText)
            )
        }

        // show budget billing
        if (budgetBillingDetails != null ) {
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
            yield(activitySinceLastBill)
        }


        // show amount due on the latest bill unless the account is closed with nothing due
        // not show if budget already covers the unpaid balance
        if (hasAmountDueCard && !budgetBillingCoversActivityFromBill) {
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
            // Clamped at zero from above, so -85.0 stays -85.0 and a positive 20.0 shows as 0.0.
            val scheduledAutomaticPaymentAmount = min(it.amount, 0.0).toDollarAmountResource
            val showAutomaticPaymentPaymentMethod = autopayBankAccount != null
            val autoPaymentBankAccountType = autopayBankAccount?.accountType?.toStringResource()
                ?: StringResource.EMPTY

            val autopaymentCardPaymentMethod = autopayBankAccount?.accountLastFour
                ?.let { StringResource(R.string.bill_breakdown_automatic_payment_card, it) }
                ?: StringResource.EMPTY

            val autopaymentCardCancel =
                StringResource(R.string.bill_breakdown_automatic_payment_cancel)

            // Cancelling needs both a bank account and a payment still in the SCHEDULED state.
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


private fun ServiceLineItem.toLineItem(): BillDetailLineItem {
    // A null or blank type falls back to the generic other charges title. The untrimmed type is
    // what gets spaced; the !! cannot fail because takeIf has already passed a non-null value.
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
    // Only payment types are listed, so PastDueAdjustment entries are dropped here.
    val redeemedAdjustments = adjustments.filter {
        it.type == BalanceAdjustmentType.ScheduledPayment ||
                it.type == BalanceAdjustmentType.PendingPayment ||
                it.type == BalanceAdjustmentType.ProcessedPayment ||
                it.type == BalanceAdjustmentType.UnknownPayment
    }

    // Scheduled payments are listed but left out of the total. For example, processed -50.0 plus
    // scheduled -30.0 gives two rows and a total of -50.0.
    val payments = redeemedAdjustments.filter {
        it.type != BalanceAdjustmentType.ScheduledPayment
    }

    val paymentsSum = payments.sumByDouble { it.amount }

    val amountResource = paymentsSum.toDollarAmountResource
    val items = redeemedAdjustments.map { it.toLineItem() }
    return ActivitySinceLastBillCard(amountResource, items)
}

private fun BalanceAdjustment.toLineItem(): BillDetailLineItem {
    val title = when (this.type) {
        BalanceAdjustmentType.ScheduledPayment -> StringResource(R.string.bill_detail_scheduled_payment, date.numericFormat())
        BalanceAdjustmentType.PendingPayment -> StringResource(R.string.bill_detail_pending_payment)
        BalanceAdjustmentType.ProcessedPayment -> {
            // A processed amount of zero or below is a payment; a positive amount is a returned
            // payment.
            if(this.amount <= 0)StringResource(R.string.bill_detail_processed_payment_with_date, date.numericFormat()) else StringResource(R.string.bill_detail_returned_payment_with_date, date.numericFormat())
        }
        BalanceAdjustmentType.PastDueAdjustment,
        BalanceAdjustmentType.UnknownPayment -> StringResource(R.string.bill_detail_unknown_payment)
    }
    val amount = this.amount.toDollarAmountResource

    return BillDetailLineItem(title, amount)
}

private fun budgetBillingDueCard(
    budgetBillingDetails: BudgetDetails,
    dueDate: LocalDate?,
    showDueDate: Boolean
): BudgetBillingDueCard {
    val amountResource = budgetBillingDetails.budgetAmountDue.toDollarAmountResource
    val lineItems = mutableListOf<BillDetailLineItem>()

    // The due date line appears only when showDueDate is true and a date exists.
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

    // A tooltip appears only in a settlement month with a nonzero amount due. A negative amount
    // means less energy was used than paid.
    val budgetSettlementTooltip = when {
        !budgetBillingDetails.isBudgetSettlementMonth || budgetBillingDetails.budgetAmountDue == 0.0 -> null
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

    // A negative amount due is shown as 0.0, for example -12.5 becomes 0.0.
    val amountDueResource = max(amountDue, 0.0).toNonNegativeDollarAmountResource
    val dueDateLine = mutableListOf<BillDetailLineItem>()
    // show the due date if we have it
    dueDate?.let {
        val dueDateString = StringResource(R.string.bill_breakdown_due_date, it.numericFormat())
        dueDateLine.add(BillDetailLineItem(dueDateString, StringResource.EMPTY))
    }
    // A negative contract balance is shown as a remaining credit line under the due date.
    if (contractBalance < 0) {
        val credit = StringResource(R.string.bill_detail_credit_remaining)
        val creditBalanceAmount = contractBalance.toNonNegativeDollarAmountResource
        dueDateLine.add(BillDetailLineItem(credit, creditBalanceAmount))
    }
    return AmountDueCard(amountDueResource, R.string.bill_breakdown_amount_due, dueDateLine)
}
