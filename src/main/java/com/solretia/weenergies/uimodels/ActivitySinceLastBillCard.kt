/*
 * Bill detail card pairing a total amount with its line items.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class ActivitySinceLastBillCard(override val amount: StringResource, val items: List<BillDetailLineItem>) : BillDetailGroupItem(amount)
