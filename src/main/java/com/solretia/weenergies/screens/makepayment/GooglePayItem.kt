/*
 * Describes the Google Pay row in the payment selection list: its label, selection state, fee and
 * click callback, tagged with a fixed view type.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.utils.StringResource

data class GooglePayItem(
    override val id: String,
    val title: StringResource,
    val isSelected: Boolean,
    val convenienceFee: Double,
    val convenienceFeeEnabled: Boolean,
    val onItemClick: () -> Unit
) : SelectPaymentListItem() {

    /**
     * Every instance reports GOOGLE_PAY whatever its field values are.
     */
    override val viewType: SelectPaymentViewType
        get() = SelectPaymentViewType.GOOGLE_PAY
}
