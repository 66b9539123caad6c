/*
 * Forwards a tapped phone number to navigation by wrapping it as a success value and pushing it
 * onto the navigator's launchPhoneNumberScreen stream for subscribers.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.view.WecPhoneNumber

class OverviewDisconnectionsDialogViewModel :
    BaseViewModel<OverviewDisconnectionsDialogViewModel>() {

    val navigator = Navigator()

    fun onPhoneNumberClick(phoneNumber: WecPhoneNumber) {
        navigator.launchPhoneNumberScreen.onNext(phoneNumber.getUiModelSuccess())
    }

    class Navigator : BaseNavigator<Navigator>() {
        /**
         * The stream is typed as Either so it can carry a UIError or a number, though this view
         * model only emits the success side.
         */
        val launchPhoneNumberScreen = NavigatorProcessor.create<Either<UIError, WecPhoneNumber>>()
    }

}
