/*
 * Describes one credit or debit card row. Beyond the bank account fields, it carries a cardholder
 * name and a convenience fee with its own enabled flag.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.utils.StringResource

data class CreditDebitCardItem(
    override val id: String,
    val title: StringResource,
    val description: StringResource,
    val isDescriptionVisible: Boolean,
    val cardholderName: String,
    val convenienceFee: Double,
    val convenienceFeeEnabled: Boolean,
    val isSelected: Boolean,
    val onItemClick: () -> Unit
) : SelectPaymentListItem() {
    override val viewType = SelectPaymentViewType.CREDIT_DEBIT_CARD
}
