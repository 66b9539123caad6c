package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.R
import com.solretia.weenergies.screens.paymentoptions.InfoCarouselCard
import com.solretia.weenergies.utils.StringResource

/**
 * Card ids 1 to 3 match their drawable and string numbering. Keep all three in step when adding or
 * reordering cards.
 */
private val card1 = InfoCarouselCard(
    1, R.drawable.ic_app_carousel_1,
    StringResource(R.string.automatic_payment_card1_title),
    StringResource(R.string.automatic_payment_card1_body)
)
private val card2 = InfoCarouselCard(
    2, R.drawable.ic_app_carousel_2,
    StringResource(R.string.automatic_payment_card2_title),
    StringResource(R.string.automatic_payment_card2_body)
)
private val card3 = InfoCarouselCard(
    3, R.drawable.ic_app_carousel_3,
    StringResource(R.string.automatic_payment_card3_title),
    StringResource(R.string.automatic_payment_card3_body)
)
