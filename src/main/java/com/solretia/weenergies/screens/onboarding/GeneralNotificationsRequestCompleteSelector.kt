package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.notifications.BaseNotificationPermissionViewModel
import org.reactivestreams.Publisher

/**
 * Same selector as the other *RequestCompleteSelector objects, but each is its own singleton.
 */
object GeneralNotificationsRequestCompleteSelector :
    (BaseNotificationPermissionViewModel.Navigator) -> Publisher<Either<UIError, Boolean>> {
    override fun invoke(navigator: BaseNotificationPermissionViewModel.Navigator) =
        navigator.notificationRequestComplete
}
