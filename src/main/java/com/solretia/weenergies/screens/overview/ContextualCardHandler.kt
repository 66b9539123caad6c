/*
 * Passes each contextual card result, whether a UIError or a card, unchanged to the fragment's
 * showContextualCard.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError

internal class ContextualCardHandler(private val fragment: OverviewFragment): Function1<Either<UIError, UIContextualCard>, Unit> {
    override fun invoke(cardResult: Either<UIError, UIContextualCard>) {
        fragment.showContextualCard(cardResult)
    }
}
