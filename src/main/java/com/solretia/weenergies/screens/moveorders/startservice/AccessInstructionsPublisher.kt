/*
 * Maps a StartServiceViewModel.Navigator to its showStartAccessInstructionsFragment stream,
 * handing back that property as it is rather than building a new publisher.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object AccessInstructionsPublisher :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: StartServiceViewModel.Navigator) =
        navigator.showStartAccessInstructionsFragment
}
