package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * data class defining the contact to be modified for a particular subscription channel
 * @property channel Type of subscription channel
 * @property contactSequenceNumber Number identifying the specific contact
 */
data class NotificationContactRequest (
    @SerializedName("Channel")
    val channel: NotificationChannel,

    @SerializedName("ContactSequenceNumber")
    val contactSequenceNumber: Int
)
