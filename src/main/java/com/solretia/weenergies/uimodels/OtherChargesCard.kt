/*
 * A bill detail item that pairs a description with an amount; the amount is also handed to the
 * BillDetailGroupItem base.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class OtherChargesCard(
    val description: StringResource,
    override val amount: StringResource
) : BillDetailGroupItem(
    amount = amount
)
