/*
 * Picks, from any notification navigator, the publisher that opens the delete-contact modal, which
 * emits a UiEditContactResultWithModal or a UIError, by reading one property.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.UiEditContactResultWithModal
import org.reactivestreams.Publisher

object LaunchDeleteContactSelector : (BaseNotificationNavigator<*>) -> Publisher<Either<UIError, UiEditContactResultWithModal>> {

    override fun invoke(navigator: BaseNotificationNavigator<*>): Publisher<Either<UIError, UiEditContactResultWithModal>> =
        navigator.launchDeleteContactModal
}
