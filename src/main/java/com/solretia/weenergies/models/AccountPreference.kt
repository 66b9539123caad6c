/*
 * One notification preference: type is required, while id, contacts and inputs may be null.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class AccountPreference(
    @JsonPath("NotificationPreferenceId") val id: Int?,
    @JsonPath("NotificationId") val type: NotificationType,
    @JsonPath("Contacts/OnlineProfilePreferenceContactDto") val contacts: List<NotificationContact>?,
    @JsonPath("Inputs/OnlineProfilePreferenceInputParameterDto") val inputs: NotificationInput?
)
