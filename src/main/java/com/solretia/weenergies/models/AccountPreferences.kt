/*
 * Wraps the preference list; items is non-null, unlike the optional AccountPreference fields.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class AccountPreferences(
    @JsonPath("GetManyPreferencesResponse/GetManyPreferencesResult/Preferences/OnlineProfilePreferenceDto")
    val items: List<AccountPreference>
)
