/*
 * Holds a customer's name, the contract count as a string resource, and the contract rows.
 */
package com.solretia.weenergies.screens.settings.user.profile

import com.solretia.weenergies.utils.StringResource

data class UiEditAccount(
    val customerName: String,
    val contractCount: StringResource,
    val customerContracts: List<ContractListItem>
)
