/*
 * A service charges card for bill details that pairs a formatted amount and description with its
 * line items.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.StringRes
import com.solretia.weenergies.utils.StringResource

data class ServiceChargeCard(
    override val amount: StringResource,
    @StringRes val descriptionId: Int,
    val items: List<BillDetailLineItem>
) : BillDetailGroupItem(amount)
