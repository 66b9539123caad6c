/*
 * Stateless selector: given a Navigator, it returns that Navigator's showFirstLogin publisher,
 * whose Either items hold a UIError or Unit.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

internal object ShowFirstLoginSelector : (OnboardingViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(
        navigator: OnboardingViewModel.Navigator
    ): Publisher<Either<UIError, Unit>> = navigator.showFirstLogin
}
