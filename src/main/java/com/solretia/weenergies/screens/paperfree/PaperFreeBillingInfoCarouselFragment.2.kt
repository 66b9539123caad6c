package com.solretia.weenergies.screens.paperfree

import com.solretia.weenergies.R
import com.solretia.weenergies.screens.paymentoptions.InfoCarouselCard
import com.solretia.weenergies.utils.StringResource

/**
 * The three cards are numbered 1 to 3, and each pairs a drawable with a title and a body string
 * resource.
 */
private val card1 = InfoCarouselCard(
    1,
    R.drawable.ic_folder,
    StringResource(R.string.paperfree_card1_title),
    StringResource(R.string.paperfree_card1_body),
)

private val card2 = InfoCarouselCard(
    2,
    R.drawable.ic_lock,
    StringResource(R.string.paperfree_card2_title),
    StringResource(R.string.paperfree_card2_body),
)

private val card3 = InfoCarouselCard(
    3,
    R.drawable.ic_earth,
    StringResource(R.string.paperfree_card3_title),
    StringResource(R.string.paperfree_card3_body),
)
