package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.notifications.BaseNotificationPermissionViewModel
import org.reactivestreams.Publisher

/**
 * Another copy of the notificationRequestComplete selector; keep it in step with the other
 * *RequestCompleteSelector objects.
 */
object UsageUpdateRequestCompleteSelector :
    (BaseNotificationPermissionViewModel.Navigator) -> Publisher<Either<UIError, Boolean>> {
    override fun invoke(navigator: BaseNotificationPermissionViewModel.Navigator) =
        navigator.notificationRequestComplete
}
