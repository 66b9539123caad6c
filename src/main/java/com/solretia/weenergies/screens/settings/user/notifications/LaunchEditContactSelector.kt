/*
 * Picks, from any notification navigator, the publisher of edit-contact screen results, each a
 * UIError or a UiEditContactResult, by reading one property.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.UiEditContactResult
import org.reactivestreams.Publisher

object LaunchEditContactSelector : (BaseNotificationNavigator<*>) -> Publisher<Either<UIError, UiEditContactResult>> {

    override fun invoke(navigator: BaseNotificationNavigator<*>): Publisher<Either<UIError, UiEditContactResult>> =
        navigator.launchEditContactScreen
}
