/*
 * A function object that maps a notification-permission Navigator to its
 * notificationRequestComplete publisher, whose items are either a UIError or a Boolean.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.notifications.BaseNotificationPermissionViewModel
import org.reactivestreams.Publisher

/**
 * Reads notificationRequestComplete exactly as BillLimitRequestCompleteSelector does; only the
 * object identity differs.
 */
object OutageAlertsRequestCompleteSelector :
    (BaseNotificationPermissionViewModel.Navigator) -> Publisher<Either<UIError, Boolean>> {
    /**
     * Returns whatever the navigator's property gives, adding no operators of its own.
     */
    override fun invoke(navigator: BaseNotificationPermissionViewModel.Navigator) =
        navigator.notificationRequestComplete
}
