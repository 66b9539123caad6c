/*
 * Holds Int values for an icon, title, message and two button texts.
 */
package com.solretia.weenergies.screens.overview

data class UIPaymentOptionCard(
    val iconId: Int,
    val title: Int,
    val message: Int,
    val primaryButtonText: Int,
    val secondaryButtonText: Int
)
