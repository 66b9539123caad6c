package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Enum defining the possible data types for notification inputs
 */
enum class NotificationInputType {
    /**
     * JSON carries "Int16" or "Decimal"; the constant names never appear there.
     */
    @SerializedName("Int16")
    INT,
    @SerializedName("Decimal")
    DECIMAL
}
