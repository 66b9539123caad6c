/*
 * Bill detail card with an amount, a title resource chosen by the caller, and line items.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.StringRes
import com.solretia.weenergies.utils.StringResource

data class AmountDueCard(override val amount: StringResource, @StringRes val titleId: Int, val items: List<BillDetailLineItem>) : BillDetailGroupItem(amount)
