/*
 * Holds one contract's display fields; data-class equality compares all four strings.
 */
package com.solretia.weenergies.screens.settings.user.profile

data class ContractListItem(
    val customerId: String,
    val contractNickName: String,
    val contractAddress: String,
    val accountNumber: String
)
