/*
 * Selects the goToDashboardWithPaperFreeEnrollment publisher from a Navigator; its right-hand
 * value is a Boolean rather than Unit, so each item carries either a flag or a UIError.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

internal object GoToDashboardWithPaperFreeEnrollmentSelector :
    (OnboardingViewModel.Navigator) -> Publisher<Either<UIError, Boolean>> {

    override fun invoke(
        navigator: OnboardingViewModel.Navigator
    ): Publisher<Either<UIError, Boolean>> = navigator.goToDashboardWithPaperFreeEnrollment

}
