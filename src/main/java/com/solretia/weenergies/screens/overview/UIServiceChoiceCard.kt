package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.ServiceChoiceCardState

/**
 * Property bag for the UI.
 * It is represented by 1 icon and 2 strings to show a title and a message.
 */
data class UIServiceChoiceCard(
    val cardState: ServiceChoiceCardState,
    val iconId: Int,
    val title: Int,
    val message: Int,
    val primaryButton: Int,
    val secondaryButton: Int,
)
