package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

/**
 * Property to access the [Publisher] emitted by [StartServiceViewModel.Navigator.exit] so it can
 * be consumed by calling code.
 */
internal object ExitSelector :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    /**
     * Selection only: no subscription happens here, so exit handling depends entirely on the
     * consuming code.
     */
    override fun invoke(navigator: StartServiceViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        navigator.exit
}
