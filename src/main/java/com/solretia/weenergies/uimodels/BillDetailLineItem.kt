/*
 * One breakdown row that pairs a description with its formatted amount.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class BillDetailLineItem(
    val description: StringResource,
    val amount: StringResource
)
