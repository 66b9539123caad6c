package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Class defining input structure to update the mailing address
 * @property content Top wrapper for input structure
 */
data class NewMailingAddress(
    @SerializedName("UpdateContactInfo")
    val content: UpdateContactInfo
) {
    /**
     * Class defining input structure for new mailing address
     * @property updateContactInfo Top wrapper for the mailing address object for input structure
     */
    data class UpdateContactInfo(
        @SerializedName("UpdateContactInfoInputDto")
        val updateContactInfo: MailingAddressContent
    )
    /**
     * Class defining input structure for new mailing address
     * @property mailingAddress Dto for new mailing address
     */
    data class MailingAddressContent(
        @SerializedName("NewMailingAddress")
        val mailingAddress: MailingAddress
    )
}
