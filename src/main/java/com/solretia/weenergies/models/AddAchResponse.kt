package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Answer to adding a bank account: the id of the new account, under the same keys as
 * [PaymentMethod.id].
 */
data class AddAchResponse(
    @SerializedName(value = "id", alternate = ["CustomerBankAccountId"])
    val id: String
)
