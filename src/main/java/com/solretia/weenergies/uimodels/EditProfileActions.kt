/*
 * Callbacks for edit-profile rows. Item actions call them, and editEmail, editPhone and
 * editAccount receive the tapped row.
 */
package com.solretia.weenergies.uimodels

interface EditProfileActions {
  fun editBiometrics()

  fun editEmail(email: EmailListItem)

  fun addEmail()

  fun editName()

  fun editPassword()

  fun editPhone(phone: PhoneListItem)

  fun addPhone()

  fun editAccount(account: AccountListItem)

  fun addAccount()

  fun onSaveBiometricsClick(checked: Boolean)
}
