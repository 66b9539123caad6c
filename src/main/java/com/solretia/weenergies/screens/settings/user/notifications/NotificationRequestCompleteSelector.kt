/*
 * Reads notificationRequestComplete from the onboarding permission view model's Navigator rather
 * than from a BaseNotificationNavigator, so it gives a Boolean-or-UIError publisher for that flow.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.notifications.BaseNotificationPermissionViewModel
import org.reactivestreams.Publisher

object NotificationRequestCompleteSelector : (BaseNotificationPermissionViewModel.Navigator) -> Publisher<Either<UIError, Boolean>> {

    override fun invoke(navigator: BaseNotificationPermissionViewModel.Navigator): Publisher<Either<UIError, Boolean>> =
        navigator.notificationRequestComplete
}
