package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.R
import com.solretia.weenergies.screens.paymentoptions.InfoCarouselCard
import com.solretia.weenergies.utils.StringResource

/**
 * The three cards differ only in the leading number, icon and string resources.
 */
internal val card1 = InfoCarouselCard(
    1,
    drawable = R.drawable.ic_calendar_money,
    title = StringResource(R.string.budget_billing_card1_title),
    description = StringResource(R.string.budget_billing_card1_body)
)

/**
 * The leading numbers run 1, 2, 3 across the cards.
 */
internal val card2 = InfoCarouselCard(
    2,
    drawable = R.drawable.ic_graph_money,
    title = StringResource(R.string.budget_billing_card2_title),
    description = StringResource(R.string.budget_billing_card2_body)
)

internal val card3 = InfoCarouselCard(
    3,
    drawable = R.drawable.ic_credit_cards,
    title = StringResource(R.string.budget_billing_card3_title),
    description = StringResource(R.string.budget_billing_card3_body)
)
