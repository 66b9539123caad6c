/*
 * Snapshot of profile data: name, accounts, emails, phones, and flags allowing adds.
 */
package com.solretia.weenergies.uimodels

data class EditProfileState(val firstName: String, val lastName: String, val accounts: List<AccountListItem>, val emails: List<EmailListItem>, val canAddEmail: Boolean, val phones: List<PhoneListItem>, val canAddPhone: Boolean)
