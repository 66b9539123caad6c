package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

import org.threeten.bp.ZonedDateTime

// NOTE: fields are mapped by json object name
data class OutageIpModel(
        @SerializedName("CustomersAffected")
        val customersAffected: Int,
        @SerializedName("OffTime")
        val outageStartTime: ZonedDateTime,
        @SerializedName("LastUpdated")
        val lastUpdated: ZonedDateTime,
        @SerializedName("ERT")
        val estimatedRestorationTime: ZonedDateTime?,
        @SerializedName("IsGlobalERT")
        val isGlobalErt: Boolean,
        @SerializedName("WorkStatus")
        val statusShort: String?,
        @SerializedName("WorkStatusLong")
        val statusLong: String?,
        @SerializedName("CauseDescription")
        val cause: String?,
        @SerializedName("RestoreTime")
        val restoreTime: ZonedDateTime?)
