/*
 * Picks the navigator's showAccessInstructionsFragment publisher, whose items are either a UIError
 * or Unit, so callers can name this navigation stream as a function.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object ShowAccessInstructionsFragmentSelector : (StopServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override operator fun invoke(navigator: StopServiceViewModel.Navigator) =
        navigator.showAccessInstructionsFragment
}
