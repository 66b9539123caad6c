/*
 * Picks the cancelService stream, which emits Either<UIError, Unit>, out of a
 * StopServiceViewModel.Navigator, as a reusable function value.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object CancelServiceSource : (StopServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: StopServiceViewModel.Navigator) = navigator.cancelService
}
