/*
 * Selects the Navigator's launchWebScreen Publisher; its success values are Int rather than Unit,
 * and its errors are UIError.
 */
package com.solretia.weenergies.screens.landing

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object LaunchWebScreenSource :
    Function1<LandingViewModel.Navigator, Publisher<Either<UIError, Int>>> {
    override fun invoke(navigator: LandingViewModel.Navigator) = navigator.launchWebScreen
}
