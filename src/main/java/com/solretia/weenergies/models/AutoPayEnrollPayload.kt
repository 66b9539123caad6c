/*
 * Wraps an EnrollAutoPayDTO so that Gson serializes it under the key EnrollAutoPayDTO.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class AutoPayEnrollPayload(
  @SerializedName("EnrollAutoPayDTO")
  val payload: EnrollAutoPayDTO
)
