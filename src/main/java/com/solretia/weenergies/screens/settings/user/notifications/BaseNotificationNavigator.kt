/*
 * Gives notification-settings navigators one shared set of navigator processors, each typed to
 * carry either a UIError or a contact-screen result.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.UiAddContactResult
import com.solretia.weenergies.uimodels.UiContactInfoActionList
import com.solretia.weenergies.uimodels.UiEditContactResult
import com.solretia.weenergies.uimodels.UiEditContactResultWithModal
import com.solretia.weenergies.utils.NavigatorProcessor

/**
 * N names the concrete subclass itself, so BaseNavigator is parameterized by that subclass type.
 */
abstract class BaseNotificationNavigator<N : BaseNotificationNavigator<N>> :
    BaseNavigator<N>() {
    val launchAddContactScreen = NavigatorProcessor.create<Either<UIError, UiAddContactResult>>()
    val launchEditContactScreen = NavigatorProcessor.create<Either<UIError, UiEditContactResult>>()
    val launchContactActionsScreen = NavigatorProcessor.create<Either<UIError, UiContactInfoActionList>>()
    /**
     * The success side holds only Unit, so this channel carries an outcome with no data.
     */
    val errorStatus = NavigatorProcessor.create<Either<UIError, Unit>>()
    val launchDeleteContactModal = NavigatorProcessor.create<Either<UIError, UiEditContactResultWithModal>>()
}
