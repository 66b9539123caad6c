/*
 * Singleton header row for the bank account section, identified by its view type name.
 */
package com.solretia.weenergies.screens.makepayment

object BankAccountHeaderItem : SelectPaymentListItem() {
    override val viewType: SelectPaymentViewType = SelectPaymentViewType.BANK_ACCOUNT_HEADER
    override val id: String = viewType.name
}
