/*
 * Selects the navigator's showLocationFragment publisher, so a caller can pick this navigation
 * stream by passing the object; each item is either a UIError or Unit.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

internal object ShowLocationFragmentSource :
        (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: StartServiceViewModel.Navigator): Publisher<Either<UIError, Unit>> =
            navigator.showLocationFragment
}
