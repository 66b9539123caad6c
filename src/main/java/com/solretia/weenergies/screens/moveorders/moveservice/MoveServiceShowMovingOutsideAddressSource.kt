/*
 * Stateless selector that picks the Navigator's showMovingOutsideAddressFragment stream, so
 * callers can subscribe to it through a plain function.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

internal object MoveServiceShowMovingOutsideAddressSource : (MoveServiceViewModel.Navigator)
-> Publisher<Either<UIError, Unit>> {

    override fun invoke(navigator: MoveServiceViewModel.Navigator) = navigator.showMovingOutsideAddressFragment
}
