/*
 * Reads the navigator's showCustomerInfoFragment stream; every emission is either a UIError or
 * Unit, with no payload.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object CustomerInfoPublisher :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: StartServiceViewModel.Navigator) =
        navigator.showCustomerInfoFragment
}
