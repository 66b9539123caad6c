/*
 * A bill detail group card that holds only the total charges amount.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class TotalBillChargesCard(override val amount: StringResource) : BillDetailGroupItem(amount)
