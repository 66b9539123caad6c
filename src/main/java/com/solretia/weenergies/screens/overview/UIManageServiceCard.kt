package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.ManageServiceCardState

/**
 * It is represented by 1 icon and 2 strings to show a title and a message.
 * @property cardState state of the card
 * @property iconId resource id for the icon
 * @property title resource id for the title of the card
 * @property message resource id for the message of the card
 * @property primaryButton text of the primary button
 */
data class UIManageServiceCard(
    val cardState: ManageServiceCardState,
    val iconId: Int,
    val title: Int,
    val message: Int,
    val primaryButton: Int
)
