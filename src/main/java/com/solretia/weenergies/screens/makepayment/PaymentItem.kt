/*
 * Holds the display data for one payment row, which PaymentItemCard.bind renders.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.utils.StringResource

/**
 * arrowVisible defaults to enabled, so a disabled row hides its arrow unless it is set explicitly.
 */
data class PaymentItem (

    val labelText: StringResource,
    val optionText: StringResource,
    val valueText: StringResource,
    val enabled: Boolean,

    val optionHighlight: Boolean = false,
    val valueHighlight: Boolean = false,
    val arrowVisible: Boolean = enabled,
    val valueImageType: UIValueImageType = UIValueImageType.UNKNOWN,

    )
