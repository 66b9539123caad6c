/*
 * Select-payment list row holding a button label and click callback; all instances share the view
 * type name as id.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.utils.StringResource

class AddButtonItem(
    val onClick: () -> Unit,
    val buttonText: StringResource,
) : SelectPaymentListItem() {
    override val viewType: SelectPaymentViewType = SelectPaymentViewType.ADD_BUTTON
    override val id: String = viewType.name
}
