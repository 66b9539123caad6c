/*
 * Immutable row data for the account nickname list, with primary, toggle and nickname-validity
 * flags.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

data class AccountNicknameListItem(
    val id: String,
    val accountName: String,
    val address: String,
    val accountNumber: String,
    val isPrimary: Boolean,
    val shouldShowPrimaryAccountToggle: Boolean,
    val hasValidNickname: Boolean
)
