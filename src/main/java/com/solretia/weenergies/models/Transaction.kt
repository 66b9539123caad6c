/*
 * Represents a transaction or scheduled payment read by Gson. Alternate names let one class accept
 * either of two field names for date, amount and status. getId falls back to a date-based id, and
 * isAutomaticPayment checks the subtype.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.numericFormat
import org.threeten.bp.LocalDate

data class Transaction(@SerializedName("ScheduledACHPaymentId") val scheduledPaymentId: String? = null,
                       @SerializedName("CreateDate") val pendingDate: LocalDate? = null,
                       @SerializedName(value = "TransactionDate", alternate = ["PostedDate"]) val date: LocalDate,
                       @SerializedName(value = "TransactionAmount", alternate = ["PaymentAmount"]) val amount: Double,
                       @SerializedName(value = "TransactionStatus", alternate = ["Status"]) val transactionState: TransactionState,
                       @SerializedName("TransactionType") val transactionType: String? = null,
                       @SerializedName("TransactionSubType") val transactionSubType: String? = null) {

    fun getId(): String {
        // Without a scheduled payment id, transactions on the same date get the same id.
        return scheduledPaymentId ?: date.numericFormat()
    }

    fun isAutomaticPayment(): Boolean {
        // This is an exact, case-sensitive comparison, and a null subtype gives false.
        return transactionSubType?.equals("Automatic Payment") ?: false
    }
}

/**
 * Holds the same text that isAutomaticPayment compares against.
 */
const val AUTOMATIC_PAYMENT_STR = "Automatic Payment"
