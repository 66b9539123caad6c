/*
 * Enrollment request body, with its content under the ServiceChoiceEmail key.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class ServiceChoiceEnrollBody(
    @SerializedName("ServiceChoiceEmail") val content: ServiceChoiceEnrollBodyContent
)
