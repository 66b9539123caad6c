/*
 * Holds what a visible contextual card shows: its state, icon, title, message and the texts of two
 * buttons.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.ContextualCardState
import com.solretia.weenergies.utils.StringResource

data class UIVisibleContextualCard(
    val cardState: ContextualCardState,
    val iconId: Int,
    val title: Int,
    val message: StringResource,
    val primaryButtonText: Int,
    val secondaryButtonText: Int
) : UIContextualCard()
