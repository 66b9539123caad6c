/*
 * Nests an AttachmentInfo under the key AttachmentInfo, and the secondary constructor builds that
 * nested object from two flat strings.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class AttachmentPatchContainer(
  @SerializedName("AttachmentInfo")
  val attachmentInfo: AttachmentInfo
){
  constructor(
    validationCode: String,
    customerId: String
  ): this(
    attachmentInfo = AttachmentInfo(
      validationCode = validationCode,
      customerId = customerId
    )
  )
}
