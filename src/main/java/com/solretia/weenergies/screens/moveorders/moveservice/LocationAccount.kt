/*
 * Holds one account choice: display name, selection flag, address and account id.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

data class LocationAccount(
    val name: String,
    val isSelected: Boolean,
    val accountAddress: String,
    val accountId: String,
)
