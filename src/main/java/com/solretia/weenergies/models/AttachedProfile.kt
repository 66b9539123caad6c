/*
 * Holds the contract sequence number and customer ID of an attached profile, both nullable and
 * mapped by JsonPath from an add-attachment or a create-profile response.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

/**
 * For each field, the add-attachment path is the JsonPath value and the create-profile path is
 * listed as its alternate.
 */
data class AttachedProfile(
    /**
     * Contract sequence number of the attached profile
     */
    @JsonPath(
        value = "AddOnlineProfileAttachmentResponse/AddOnlineProfileAttachmentResult/CredentialVerification/ContractSequenceNumber",
        alternates = [
            "CreateOnlineProfileResponse/CreateOnlineProfileResult/ValidatedAttachment/ContractSequenceNumber"
        ])
    val contractSequenceNumber: Int?,
    @JsonPath(
        value = "AddOnlineProfileAttachmentResponse/AddOnlineProfileAttachmentResult/CredentialVerification/CustomerId",
        alternates = ["CreateOnlineProfileResponse/CreateOnlineProfileResult/ValidatedAttachment/CustomerId"]
    )
    val customerId: String?
)
