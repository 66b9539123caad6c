/*
 * Function object that reads the navigator's showSalvationArmyScreen stream, whose items are
 * either a UIError or Unit.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object SalvationArmyPublisher :
    (StartServiceViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: StartServiceViewModel.Navigator) =
        navigator.showSalvationArmyScreen
}
