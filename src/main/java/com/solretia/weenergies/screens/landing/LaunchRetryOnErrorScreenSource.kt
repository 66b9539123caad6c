/*
 * Stateless selector returning the Navigator's launchRetryOnErrorScreen Publisher, whose items are
 * Either a UIError or Unit.
 */
package com.solretia.weenergies.screens.landing

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import kotlin.Unit

import org.reactivestreams.Publisher

object LaunchRetryOnErrorScreenSource :
    Function1<LandingViewModel.Navigator, Publisher<Either<UIError, Unit>>> {
    override fun invoke(navigator: LandingViewModel.Navigator) =
        navigator.launchRetryOnErrorScreen
}
