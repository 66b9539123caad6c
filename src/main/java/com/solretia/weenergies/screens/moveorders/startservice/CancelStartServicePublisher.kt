/*
 * Function object that returns the navigator's cancelStartService stream, whose events are either
 * a UIError or Unit.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object CancelStartServicePublisher :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {

    override fun invoke(navigator: StartServiceViewModel.Navigator) =
        navigator.cancelStartService
}
