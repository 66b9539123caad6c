/*
 * Maps one-letter contract status codes from JSON to states; Active carries the EnumDefault
 * marker.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.EnumDefault

enum class ContractStatus {
    @SerializedName("A") @EnumDefault Active,
    @SerializedName("P") PendingFinal,
    @SerializedName("F") Final
}
