/*
 * Holds the icon, title, message and primary button for one payment arrangement card.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.utils.StringResource

data class UIActivePaymentArrangementCard(
    val iconId: Int,
    val title: Int,
    val message: StringResource,
    val primaryButton: Int
)
