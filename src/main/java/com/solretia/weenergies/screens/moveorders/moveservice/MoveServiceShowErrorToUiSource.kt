/*
 * Stateless selector returning the Navigator's showErrorToUI stream, whose success values carry a
 * Boolean rather than Unit.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

internal object MoveServiceShowErrorToUiSource : (MoveServiceViewModel.Navigator) -> Publisher<Either<UIError, Boolean>> {

    override fun invoke(navigator: MoveServiceViewModel.Navigator) = navigator.showErrorToUI
}
