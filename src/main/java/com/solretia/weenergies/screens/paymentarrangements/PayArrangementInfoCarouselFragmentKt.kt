/*
 * Defines one info carousel card at index 1, with no icon and an empty title, whose body is the
 * payment-arrangement information text.
 */
@file:JvmName("PayArrangementInfoCarouselFragmentKt")

package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.R
import com.solretia.weenergies.screens.paymentoptions.InfoCarouselCard
import com.solretia.weenergies.utils.StringResource

internal val card = InfoCarouselCard(
    index = 1,
    icon = null,
    title = StringResource.EMPTY,
    body = StringResource(R.string.payment_arrangements_information)
)
