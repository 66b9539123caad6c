/*
 * Wraps an AttachmentCredentials under the JSON key AttachmentCredentials, so Gson writes the
 * credentials as a nested object.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class AttachmentCredentialsContainer(
  @SerializedName("AttachmentCredentials")
  val attachmentCredentials: AttachmentCredentials
){
  /**
   * Takes the flat credential fields and builds the nested object, so callers need not create
   * AttachmentCredentials themselves; its companyId default matches the one in
   * AttachmentCredentials.
   */
  constructor(
    billingName: String,
    companyId: String = "35",
    contractSequenceNumber: String?,
    customerId: String?,
    guessType: Int,
    ssnOrTaxId: String
  ): this(
    attachmentCredentials = AttachmentCredentials(
      billingName = billingName,
      companyId = companyId,
      contractSequenceNumber = contractSequenceNumber,
      customerId = customerId,
      guessType = guessType,
      ssnOrTaxId = ssnOrTaxId
    )
  )
}
