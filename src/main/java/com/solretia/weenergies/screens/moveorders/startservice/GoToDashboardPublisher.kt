/*
 * Function object exposing the navigator's goToDashboard stream, which emits either a UIError or
 * Unit.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object GoToDashboardPublisher :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {

    override fun invoke(navigator: StartServiceViewModel.Navigator) =
        navigator.goToDashboard
}
