/*
 * Returns the navigator's showRequestSubmittedScreen stream; its events are either a UIError or
 * Unit, carrying no data.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object RequestSubmittedPublisher :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: StartServiceViewModel.Navigator) =
        navigator.showRequestSubmittedScreen
}
