/*
 * Maps the top-level onboarding navigator to its showLastFourMissing publisher, which emits Unit
 * or a UIError.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object ShowLastFourMissingSource : (OnboardingViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: OnboardingViewModel.Navigator) = navigator.showLastFourMissing
}
