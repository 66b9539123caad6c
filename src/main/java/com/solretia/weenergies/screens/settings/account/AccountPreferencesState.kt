/*
 * Holds one account's id, address, nickname and two boolean flags as one immutable value; being a
 * data class, equality compares all five fields.
 */
package com.solretia.weenergies.screens.settings.account

data class AccountPreferencesState(
    val id: String,
    val address: String,
    val nickname: String,
    val isPrimary: Boolean,
    val isFirst: Boolean
)
