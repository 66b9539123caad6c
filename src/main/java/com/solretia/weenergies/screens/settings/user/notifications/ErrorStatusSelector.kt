/*
 * Picks, from any notification navigator, its errorStatus publisher, which emits a UIError or
 * Unit.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object ErrorStatusSelector : (BaseNotificationNavigator<*>) -> Publisher<Either<UIError, Unit>> {

    override fun invoke(navigator: BaseNotificationNavigator<*>): Publisher<Either<UIError, Unit>> =
        navigator.errorStatus
}
