/*
 * Picks, from any notification navigator, the publisher of add-contact screen results, each either
 * a UIError or a UiAddContactResult, by reading one property with no added logic.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.UiAddContactResult
import org.reactivestreams.Publisher

object AddContactScreenSelector : (BaseNotificationNavigator<*>) -> Publisher<Either<UIError, UiAddContactResult>> {

    override fun invoke(navigator: BaseNotificationNavigator<*>): Publisher<Either<UIError, UiAddContactResult>> =
        navigator.launchAddContactScreen
}
