/*
 * Bill kinds decoded from the JSON ServiceType string, each with a priority from 0 (Electric) to
 * 2.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.EnumDefault

enum class ServiceChargeType(val priority: Int) {
    @SerializedName("Electric")
    ElectricBill(0),
    @SerializedName("Gas")
    GasBill(1),
    @EnumDefault
    OtherBill(2)
}
