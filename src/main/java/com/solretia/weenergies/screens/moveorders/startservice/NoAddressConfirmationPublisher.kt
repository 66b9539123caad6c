/*
 * Picks the navigator's showNoAddressConfirmation stream out as a publisher of either a UIError or
 * Unit.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object NoAddressConfirmationPublisher :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {

    override fun invoke(navigator: StartServiceViewModel.Navigator) =
        navigator.showNoAddressConfirmation
}
