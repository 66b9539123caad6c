package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

/**
 * Property to access the [Publisher] emitted by
 * [StartServiceViewModel.Navigator.showCurrentUnitNumberScreen] so it can be consumed by calling
 * code.
 */
internal object CurrentUnitNumberSelector :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    /**
     * Returns the navigator's publisher unchanged; nothing subscribes here, so the caller decides
     * when it is consumed.
     */
    override fun invoke(navigator: StartServiceViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        navigator.showCurrentUnitNumberScreen
}
