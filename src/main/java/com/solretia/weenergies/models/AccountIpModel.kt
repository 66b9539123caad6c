/*
 * Holds one account as read from a JSON payload. Most properties take their value from the
 * top-level key named in SerializedName, so Kotlin names such as accountNumber or balance differ
 * from the keys AccountId and InvoiceDueAmount. The premise and address properties are instead
 * marked with JsonPath paths into a nested ServiceAddress object. The trailing properties for MPO,
 * last bill, contract balance, down payment and reconnect default to null, and isCashOnly defaults
 * to false. The only derived value, isAccountClosed, reads contractStatus.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.JsonPath
import org.threeten.bp.LocalDate

/**
 * balance holds the invoice due amount and is separate from contractBalance, pastDueAmount and
 * mpoAmount, so callers must choose the field that matches the amount they need.
 */
data class AccountIpModel(
    @SerializedName("AccountId")
    val accountNumber: String,
    @SerializedName("AccountKey")
    val accountKey: String,
    @SerializedName("ArrearsThresholdMet")
    val arrearsThresholdMet: Boolean,
    @SerializedName("PayArrangementStatus")
    val payArrangementStatus: PayArrangementDetailsModel.PlanStatus?,
    @SerializedName("ContractStatusCode")
    val contractStatus: ContractStatus?,
    @SerializedName("ContractNickname")
    val nickname: String?,
    @SerializedName("InvoiceDueAmount")
    val balance: Double,
    @SerializedName("IsPrimaryContract")
    val isPrimary: Boolean,
    @SerializedName("IsOnAutomaticPayment")
    val isOnAutomaticPayment: Boolean,
    @SerializedName("IsOnBudgetBilling")
    val isOnBudgetBilling: Boolean,
    @SerializedName("IsOnPaymentArrangements")
    val isOnPaymentArrangement: Boolean,
    @SerializedName("IsCashOnly")
    val isCashOnly: Boolean = false,
    @SerializedName("BillFormatOption")
    val billFormatOption: BillFormatOptions?,
    @SerializedName("PastDueAmount")
    val pastDueAmount: Double,
    @SerializedName("PastDueDays")
    val pastDueDays: Int,
    @SerializedName("CustomerId")
    val customerId: String,
    @SerializedName("ContractSequenceNumber")
    val contractSequenceNumber: String,
    @SerializedName("ContractTypeCode")
    val contractTypeCode: String?,
    @SerializedName("TransactionsSinceLastBillImpactingInvoiceDue")
    val recentActivity: RecentActivityIpModel?,

    @JsonPath("ServiceAddress/PremiseId")
    val premiseId: String?,
    @JsonPath("ServiceAddress/DisplayAddress")
    val displayAddress: String?,
    @JsonPath("ServiceAddress/PostalCode")
    val zipCode: String?,
    @JsonPath("ServiceAddress/CityName")
    val cityName: String?,
    @JsonPath("ServiceAddress/State")
    val state: String?,

    @SerializedName("HasElectricService")
    val hasElectricService: Boolean,
    @SerializedName("HasGasService")
    val hasGasService: Boolean,
    @SerializedName("NonPaymentShutOffStatus")
    val nonPaymentShutOffStatus: String,

    @SerializedName("HasMPO")
    val hasMpo: Boolean,
    @SerializedName("MPOAmount")
    val mpoAmount: Double? = null,
    @SerializedName("MPODueDate")
    val mpoDueDate: LocalDate? = null,
    @SerializedName("LastBill")
    val lastBill: Bill? = null,
    @SerializedName("ContractBalance")
    val contractBalance: Double? = null,
    @SerializedName("PaymentArrangementDownPaymentAmount")
    val downPaymentAmount: Double? = null,
    @SerializedName("DownPaymentDueDate")
    val downPaymentDueDate: LocalDate? = null,
    @SerializedName("ReconnectAmount")
    val recconectAmount: Double? = null
) {
    // A null contractStatus falls through to false, so only an explicit Final status marks the
    // account closed; any other status, or a null one, gives false.
    val isAccountClosed: Boolean get() = contractStatus?.let { it == ContractStatus.Final } ?: false
}
