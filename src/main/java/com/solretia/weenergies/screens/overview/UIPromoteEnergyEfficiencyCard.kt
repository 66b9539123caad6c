/*
 * Pairs an EnergyEfficiencyCardState with Int values for icon, title, message, and primary and
 * secondary buttons.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.EnergyEfficiencyCardState

data class UIPromoteEnergyEfficiencyCard(
    val cardState: EnergyEfficiencyCardState,
    val iconId: Int,
    val title: Int,
    val message: Int,
    val primaryButton: Int,
    val secondaryButton: Int
)
