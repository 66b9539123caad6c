/*
 * Returns the navigator's showSelectStartDateListFragment stream, which carries either a UIError
 * or a payload-free Unit.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object SelectStartDateListPublisher :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: StartServiceViewModel.Navigator) =
        navigator.showSelectStartDateListFragment
}
