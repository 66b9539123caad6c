/*
 * Describes one bank account row in the payment selection list, with display text, selection state
 * and a click callback.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.utils.StringResource

data class BankAccountItem(
    override val id: String,
    val title: StringResource,
    val description: StringResource,
    val isDescriptionVisible: Boolean,
    val isSelected: Boolean,
    val onItemClick: () -> Unit
) : SelectPaymentListItem() {
    override val viewType = SelectPaymentViewType.BANK_ACCOUNT
}
