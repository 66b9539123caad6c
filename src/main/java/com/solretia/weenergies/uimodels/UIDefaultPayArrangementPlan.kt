/*
 * One selectable payment arrangement plan option, with preformatted amount and count text plus
 * selection and best-offer flags.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class UIDefaultPayArrangementPlan(
    val id: Int,
    val amount: StringResource,
    val count: StringResource,
    val isSelected: Boolean,
    val isBestOffer: Boolean
)
