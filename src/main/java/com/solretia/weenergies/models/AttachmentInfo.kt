/*
 * Gson model that pairs a customer id with a code, which is written under the JSON key
 * ActivationCode.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class AttachmentInfo(
  @SerializedName("ActivationCode")
  val validationCode: String,
  @SerializedName("CustomerId")
  val customerId: String
)
