/*
 * Row data for one account. isSelected is mutable so the adapter can flip it in place, and it
 * takes part in data-class equality.
 */
package com.solretia.weenergies.screens.servicechoice

data class AccountListItem(
    val accountId: String,
    val accountNickName: String,
    val accountAddress: String,
    val accountNumber: String,
    var isSelected: Boolean = false,
)
