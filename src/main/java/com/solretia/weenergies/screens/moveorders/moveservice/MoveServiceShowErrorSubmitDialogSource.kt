/*
 * Stateless selector returning the Navigator's showErrorSubmitDialog stream; the return type is
 * spelled out here, while the other selectors infer it.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

internal object MoveServiceShowErrorSubmitDialogSource : (MoveServiceViewModel.Navigator)
-> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: MoveServiceViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        navigator.showErrorSubmitDialog
}
