/*
 * Function object that, given a dashboard Navigator, returns its actionCallSupport publisher,
 * whose items are either a UIError or a WecPhoneNumber to call.
 */
package com.solretia.weenergies.screens.dashboard

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.view.WecPhoneNumber
import org.reactivestreams.Publisher

internal object ActionCallSupportPublisher : (DashboardViewModel.Navigator) -> Publisher<Either<UIError, WecPhoneNumber>> {
    override fun invoke(navigator: DashboardViewModel.Navigator): Publisher<Either<UIError, WecPhoneNumber>> =
        navigator.actionCallSupport
}
