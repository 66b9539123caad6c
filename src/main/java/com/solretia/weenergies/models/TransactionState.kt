/*
 * Transaction states, each keyed by the JSON value Gson uses for it.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

enum class TransactionState {

    @SerializedName(value = "Scheduled", alternate = ["S"])
    SCHEDULED,

    @SerializedName(value = "Pending")
    PENDING,

    /**
     * Gson reads "Posted" or "P" into PROCESSED, though the constant name differs from the JSON
     * value.
     */
    @SerializedName(value = "Posted", alternate = ["P"])
    PROCESSED,

    @SerializedName(value = "Billed")
    BILLED,

    @SerializedName(value = "Extracted")
    EXTRACTED
}
