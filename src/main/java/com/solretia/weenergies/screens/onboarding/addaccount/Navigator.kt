/*
 * Holds the navigation events of the add-account flow, one NavigatorProcessor per destination,
 * each carrying an Either whose Left is a UIError and whose Right is the payload: nothing, a
 * string, tooltip content or a support phone number.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.view.WecPhoneNumber

class Navigator : BaseNavigator<Navigator>() {
    val close = NavigatorProcessor.create<Either<UIError, Unit>>()
    val submit = NavigatorProcessor.create<Either<UIError, String>>()
    val showLastFourMissing = NavigatorProcessor.create<Either<UIError, Unit>>()
    val nextClicked = NavigatorProcessor.create<Either<UIError, String>>()
    val showInfo = NavigatorProcessor.create<Either<UIError, TooltipInfo>>()
    val showSupportNumber = NavigatorProcessor.create<Either<UIError, WecPhoneNumber>>()
}
