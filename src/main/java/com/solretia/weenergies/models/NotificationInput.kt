package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Model defining the notification input parameters
 * @property dataType Data type of the input value
 * @property inputName The name of the input field
 * @property value The field's value
 */
data class NotificationInput(
    @SerializedName("DataType")
    val dataType: NotificationInputType,

    @SerializedName("InputName")
    val inputName: String,

    @SerializedName("InputValue")
    val value: Number?
)
