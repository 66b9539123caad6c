/*
 * Holds a Gson-read enrollment record with the plan name, enrollment status, a raw eligibility
 * flag and add-on attributes located through a JsonPath annotation.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.JsonPath

data class SCDetailsIpModel(
  @SerializedName("CompanyOfferingName")
  val enrolledPlanName: String?,
  @SerializedName("IsEnrolled")
  val isEnrolled: Boolean,
  @SerializedName("EligibilityFlag")
  private val eligibilityFlag: String?,
  @JsonPath("ContractServiceAttributes/AttributeDTO")
  val addOnAttributes: List<SCAttribute>
) {

  /**
   * Only the exact string "Yes" counts, so null, "yes" or "Y" give false.
   */
  val isEligible: Boolean
    get() = eligibilityFlag == "Yes"

}
