/*
 * Footer row for the autopay section carrying the callback for its link; the id is the view type
 * name.
 */
package com.solretia.weenergies.screens.makepayment

class AutopayFooterItem(
    val onClick: () -> Unit,
) : SelectPaymentListItem() {
    override val viewType: SelectPaymentViewType = SelectPaymentViewType.AUTOPAY_FOOTER
    override val id: String = viewType.name
}
