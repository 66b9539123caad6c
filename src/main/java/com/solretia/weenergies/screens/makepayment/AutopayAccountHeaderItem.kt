/*
 * Singleton header row for the autopay account section, identified by its view type name.
 */
package com.solretia.weenergies.screens.makepayment

object AutopayAccountHeaderItem : SelectPaymentListItem() {
    override val viewType: SelectPaymentViewType = SelectPaymentViewType.AUTOPAY_ACCOUNT_HEADER
    override val id: String = viewType.name
}
