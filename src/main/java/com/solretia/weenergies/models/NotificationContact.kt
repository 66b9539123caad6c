package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * data class defining the contact for a particular subscription channel
 * @property channel Type of subscription channel
 * @property contactSequenceNumber Number identifying the specific contact
 * @property contactText text to send to specific channel
 * @property isRemovable Flag dictating whether a subscription channel can be removed
 */
data class NotificationContact (
    @SerializedName("Channel")
    val channel: NotificationChannel,

    @SerializedName("ContactSequenceNumber")
    val contactSequenceNumber: Int,

    @SerializedName("ContactText")
    val contactText: String,

    @SerializedName("IsRemovable")
    val isRemovable: Boolean = true
)
