/*
 * Gson target for recent activity; its RecentTransactionDto list may be null.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class RecentActivityIpModel(
    @SerializedName("RecentTransactionDto")
    val transactionsSinceLastBill: List<TransactionIpModel>?
)
