/*
 * Gson maps these properties to the JSON keys named in their SerializedName annotations, not to
 * the Kotlin property names.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Only contractSequenceNumber and customerId accept null, and companyId takes its default when a
 * caller omits it.
 */
data class AttachmentCredentials(
  @SerializedName("BillingName")
  val billingName: String,
  @SerializedName("CompanyId")
  val companyId: String = "35",
  @SerializedName("ContractSequenceNumber")
  val contractSequenceNumber: String?,
  @SerializedName("CustomerId")
  val customerId: String?,
  @SerializedName("GuessType")
  val guessType: Int,
  @SerializedName("SSNOrTaxId")
  val ssnOrTaxId: String
)
