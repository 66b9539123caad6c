/*
 * Maps a paper-free enrollment navigator to its launchTermsAndConditionsScreen publisher; it takes
 * the same navigator type as EnrollCompleteSource but selects a different Unit-or-UIError stream.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingPaperFreeEnrollViewModel
import org.reactivestreams.Publisher

object LaunchTermsAndConditionsSource :
    (OnboardingPaperFreeEnrollViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: OnboardingPaperFreeEnrollViewModel.Navigator) =
        navigator.launchTermsAndConditionsScreen
}
