/*
 * Maps a notification-onboarding start navigator to its next publisher;
 * StormModeSkipOnboardingSource reads a second, separate Unit-or-UIError stream from the same
 * navigator type.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingStartViewModel
import org.reactivestreams.Publisher

object NotificationOnboardingNextSource :
    (NotificationOnboardingStartViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: NotificationOnboardingStartViewModel.Navigator) =
        navigator.next
}
