/*
 * Singleton function giving the Navigator's launchOnboarding Publisher, whose items carry either a
 * UIError or Unit.
 */
package com.solretia.weenergies.screens.landing

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import kotlin.Unit

import org.reactivestreams.Publisher

object LaunchOnboardingSource :
    Function1<LandingViewModel.Navigator, Publisher<Either<UIError, Unit>>> {
    override fun invoke(navigator: LandingViewModel.Navigator) = navigator.launchOnboarding
}
