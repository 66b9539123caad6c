/*
 * Immutable data for one carousel card, with index serving as its identity key.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.utils.StringResource

data class InfoCarouselCard(
    val index: Int,
    val icon: Int?,
    val title: StringResource,
    val body: StringResource
)
