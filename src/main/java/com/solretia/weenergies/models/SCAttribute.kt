/*
 * Holds one Gson-mapped attribute, pairing a display name with optional value text.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class SCAttribute(
  @SerializedName("DisplayName")
  val attributeName: String,
  @SerializedName("ValueText")
  private val valueText: String?
) {

  /**
   * True exactly when the value text is non-null; its content is never inspected.
   */
  val isIncluded: Boolean
    get() = valueText != null

}
