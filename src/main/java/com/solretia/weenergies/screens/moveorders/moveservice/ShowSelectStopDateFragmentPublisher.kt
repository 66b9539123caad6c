/*
 * Selector that picks the showSelectStopDateFragment stream from a MoveServiceViewModel.Navigator;
 * each element is an Either carrying a UIError or Unit.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

internal object ShowSelectStopDateFragmentPublisher : (MoveServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {

    override fun invoke(navigator: MoveServiceViewModel.Navigator): Publisher<Either<UIError, Unit>> {
        // The property is returned as is; nothing is mapped or subscribed here.
        return navigator.showSelectStopDateFragment
    }
}
