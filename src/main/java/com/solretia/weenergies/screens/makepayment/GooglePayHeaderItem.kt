/*
 * Header row item for the Google Pay section; its id is the view type's name, shared by every
 * instance.
 */
package com.solretia.weenergies.screens.makepayment

class GooglePayHeaderItem(
    val convenienceFeeEnabled: Boolean,
    val onClick: () -> Unit
) : SelectPaymentListItem() {
    override val viewType = SelectPaymentViewType.GOOGLE_PAY_HEADER
    override val id = viewType.name
}
