/*
 * Stateless selector returning the Navigator's hideAllContainers Publisher, whose items are Either
 * a UIError or Unit.
 */
package com.solretia.weenergies.screens.landing

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import kotlin.Unit

import org.reactivestreams.Publisher

object HideAllContainersSource :
    Function1<LandingViewModel.Navigator, Publisher<Either<UIError, Unit>>> {
    override fun invoke(navigator: LandingViewModel.Navigator) = navigator.hideAllContainers
}
