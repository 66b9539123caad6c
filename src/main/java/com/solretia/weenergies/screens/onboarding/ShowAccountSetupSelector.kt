/*
 * Returns the Navigator's showAccountSetup publisher as it is, so this object can serve as a
 * selector of Either<UIError, Unit> items.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

internal object ShowAccountSetupSelector :
    (OnboardingViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {

    override fun invoke(
        navigator: OnboardingViewModel.Navigator
    ): Publisher<Either<UIError, Unit>> = navigator.showAccountSetup

}
