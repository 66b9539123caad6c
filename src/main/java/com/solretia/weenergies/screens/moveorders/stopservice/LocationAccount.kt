/*
 * Immutable row model for the location chooser; isSelected sets the row's radio button.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

data class LocationAccount(
    val name: String,
    val accountId: String,
    val accountAddress: String,
    val isSelected: Boolean
)
