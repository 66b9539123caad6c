/*
 * Groups previous-balance bill line items on one card, passing its amount up to the group base.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class PreviousBalanceCard(
        override val amount: StringResource,
        val items: List<BillDetailLineItem>
): BillDetailGroupItem(
        amount = amount
)
