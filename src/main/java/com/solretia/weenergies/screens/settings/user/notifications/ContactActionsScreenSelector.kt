/*
 * Picks, from any notification navigator, the publisher that emits contact action lists or a
 * UIError, by reading its launchContactActionsScreen property and adding nothing else.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.UiContactInfoActionList
import org.reactivestreams.Publisher

object ContactActionsScreenSelector : (BaseNotificationNavigator<*>) -> Publisher<Either<UIError, UiContactInfoActionList>> {

    override fun invoke(navigator: BaseNotificationNavigator<*>): Publisher<Either<UIError, UiContactInfoActionList>> =
        navigator.launchContactActionsScreen
}
