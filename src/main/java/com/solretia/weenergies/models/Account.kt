/*
 * Holds one customer account's billing, service and payment-plan details as an immutable value,
 * and derives a few display flags from them. The body properties are computed once at construction
 * from amountDue, the service flags and isElectricUtility. isCommercialCustomer checks
 * contractTypeCode against one fixed code.
 */
package com.solretia.weenergies.models

import org.threeten.bp.LocalDate
import kotlin.math.max

/**
 * As a data class, copy runs the constructor again, so the derived body properties are recomputed
 * from the new values. Only the constructor parameters take part in equals and hashCode.
 */
data class Account(val id: String,
                   val number: String,
                   val nickname: String? = null,
                   val displayAddress: String,
                   val isPrimary: Boolean,
                   val isOnAutomaticPayment: Boolean,
                   val isOnBudgetBilling: Boolean,
                   val isOnPaymentArrangement: Boolean,
                   val isCashOnly: Boolean = false,
                   val amountDue: Double,
                   val balanceAdjustments: List<BalanceAdjustment>,
                   val isClosed: Boolean = false,
                   val contractSequenceNumber: String,
                   val contractTypeCode: String?,
                   val customerId: String,
                   val premiseId: String,

                   val billFormatOption: BillFormatOptions?,

                   val zipCode: String?,
                   val cityName: String?,
                   val state: String?,

                   val hasElectricService: Boolean,
                   val hasGasService: Boolean,
                   val isConnected: Boolean,

                   val hasMpo: Boolean,
                   val mpoAmount: Double? = null,
                   val mpoDueDate: LocalDate? = null,

                   val lastBill: Bill? = null,
                   val nonPaymentShutOffStatus: String? = null,
                   val isPendingDisconnection: Boolean = false,

                   val isDisconnected: Boolean = false,

                   val isElectricUtility: Boolean = false,
                   val contractBalance: Double? = null,
                   val arrearsThresholdMet: Boolean = false,

                   val payArrangementStatus: PayArrangementDetailsModel.PlanStatus? = null,
                   val downPaymentAmount: Double? = null,
                   val downPaymentDueDate: LocalDate? = null,
                   val reconnectAmount: Double? = null) {

    //This is for UI rounding negative amountDue to 0 if there are only credits
    val paymentAmountDue = max(amountDue, 0.0)
    // True only for a positive balance: an amountDue of -12.5 clamps to 0.0 here, giving false.
    val hasPaymentAmount = paymentAmountDue != 0.0
    // A zero amountDue sets neither this flag nor hasPaymentAmount.
    val hasCredits = amountDue < 0.0
    // Any account with isElectricUtility false counts as gas-only, whatever its service flags say.
    val isGasOnly = (hasGasService && !hasElectricService) || !isElectricUtility
    // Looks only at the two service flags and ignores isElectricUtility.
    val isElectricOnly = !hasGasService && hasElectricService

    // The nullable equals returns false for a null contractTypeCode, and the match is
    // case-sensitive.
    fun isCommercialCustomer(): Boolean {
        return contractTypeCode.equals("CR")
    }
}
