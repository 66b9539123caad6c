/*
 * Gson-mapped record of one transaction whose JSON keys come from SerializedName; type and status
 * may be null, while amount and date must be present.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

data class TransactionIpModel(

    @SerializedName("TransactionType")
    val transactionType: String?,

    @SerializedName("TransactionStatus")
    val transactionState: TransactionState?,

    @SerializedName("TransactionAmount")
    val amount: Double,

    @SerializedName("TransactionDate")
    val transactionDate: LocalDateTime
)
