/*
 * Header row item for the credit/debit section; its id is the view type's name, so every instance
 * shares one id.
 */
package com.solretia.weenergies.screens.makepayment

class CreditDebitHeaderItem(
    val convenienceFeeEnabled: Boolean,
    val onClick: () -> Unit
) : SelectPaymentListItem() {
    override val viewType = SelectPaymentViewType.CREDIT_DEBIT_HEADER
    override val id = viewType.name
}
