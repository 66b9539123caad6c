/*
 * Models the profile lookup reply located by JsonPath under GetOnlineProfileResult; all three
 * fields are nullable, so callers must handle absent values.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class AccountKeysResponse(
    @JsonPath("GetOnlineProfileResponse/GetOnlineProfileResult/AttachedCustomers")
    val attachedCustomers: List<AttachedCustomers>?,
    @JsonPath("GetOnlineProfileResponse/GetOnlineProfileResult/OnlineProfileId")
    val onlineProfileId: Int?,
    @JsonPath("GetOnlineProfileResponse/GetOnlineProfileResult/ExternalProfileId")
    val externalProfileId: String?
)
