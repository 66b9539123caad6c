/*
 * Gson model holding one service name, read from the ServiceName key.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class SCService(
    @SerializedName("ServiceName") val serviceName: String
)
