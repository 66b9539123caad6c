package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

/**
 * Property to access the [Publisher] emitted by [StartServiceViewModel.Navigator.showErrorToUI]
 * so it can be consumed by calling code.
 */
internal object ErrorToUiSelector :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Boolean>> {
    /**
     * Hands back the navigator's publisher unchanged; the Boolean inside a Right passes through
     * without interpretation.
     */
    override fun invoke(navigator: StartServiceViewModel.Navigator): Publisher<Either<UIError, Boolean>> =
        navigator.showErrorToUI
}
