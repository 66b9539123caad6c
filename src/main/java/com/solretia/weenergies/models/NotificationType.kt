/*
 * Maps each subscription type to the numeric string Gson reads and writes for it in JSON; the
 * numbers do not follow declaration order, so a constant's ordinal tells nothing about its code.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.EnumDefault

/**
 * enum defining different subscription types
 */
enum class NotificationType {
    @SerializedName("7")
    APP_REMINDER,
    @SerializedName("1")
    BILL_READY,
    @SerializedName("2")
    BILL_DUE_DATE_APPROACHING,
    @SerializedName("3")
    BILL_DUE,
    @SerializedName("6")
    PAYMENT_PROCESSED,
    @SerializedName("10001")
    USAGE_THRESHOLD_DOLLAR_AMOUNT,
    @SerializedName("10002")
    SCHEDULED_USAGE_SUMMARY,
    @SerializedName("10015")
    OUTAGE_ALERT,
    @SerializedName("10008")
    NEWS_UPDATES,
    @SerializedName("10045")
    BILLING_ADJUSTMENT,
    @SerializedName("10083")
    SERVICE_COMMUNICATIONS,

    /**
     * With no SerializedName, Gson matches and writes this constant by its own name, UNKNOWN.
     */
    @EnumDefault
    UNKNOWN
}
