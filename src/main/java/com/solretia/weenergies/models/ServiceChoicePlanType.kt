package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Specifies the types of plans that can be used.
 */
enum class ServiceChoicePlanType {
    /**
     * Gson uses these exact strings, spaces included, instead of the constant names.
     */
    @SerializedName("Repair")
    REPAIR,
    @SerializedName("Repair and replace")
    REPAIR_AND_REPLACE
}
