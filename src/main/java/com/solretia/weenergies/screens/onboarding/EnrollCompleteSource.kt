/*
 * Maps a paper-free enrollment navigator to its enrollComplete publisher, a Unit-or-UIError
 * stream, through one shared singleton function object that needs no per-call allocation.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingPaperFreeEnrollViewModel
import org.reactivestreams.Publisher

object EnrollCompleteSource :
    (OnboardingPaperFreeEnrollViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: OnboardingPaperFreeEnrollViewModel.Navigator) =
        navigator.enrollComplete
}
