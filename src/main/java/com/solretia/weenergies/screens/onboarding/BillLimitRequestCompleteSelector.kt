package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.notifications.BaseNotificationPermissionViewModel
import org.reactivestreams.Publisher

/**
 * Identical selector to the other four *RequestCompleteSelector objects; each object is a
 * separate singleton instance.
 */
object BillLimitRequestCompleteSelector :
    (BaseNotificationPermissionViewModel.Navigator) -> Publisher<Either<UIError, Boolean>> {
    override fun invoke(navigator: BaseNotificationPermissionViewModel.Navigator) =
        navigator.notificationRequestComplete
}
