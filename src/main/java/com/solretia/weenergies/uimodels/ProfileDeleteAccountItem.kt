/*
 * Carries an address string and an account ID for an account-deletion entry.
 */
package com.solretia.weenergies.uimodels

data class ProfileDeleteAccountItem(
    val compressAdress: String,
    val accountId: String
)
