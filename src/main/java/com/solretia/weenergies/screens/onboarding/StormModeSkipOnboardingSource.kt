/*
 * Maps a notification-onboarding start navigator to its stormModeSkipOnboarding publisher, a
 * Unit-or-UIError stream kept apart from the next stream that NotificationOnboardingNextSource
 * reads.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingStartViewModel
import org.reactivestreams.Publisher

object StormModeSkipOnboardingSource :
    (NotificationOnboardingStartViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: NotificationOnboardingStartViewModel.Navigator) =
        navigator.stormModeSkipOnboarding
}
