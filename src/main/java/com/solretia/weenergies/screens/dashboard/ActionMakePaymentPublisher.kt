/*
 * Function object that takes a dashboard Navigator and returns its actionMakePayment publisher,
 * which emits either a UIError or a String.
 */
package com.solretia.weenergies.screens.dashboard

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

internal object ActionMakePaymentPublisher : (DashboardViewModel.Navigator) -> Publisher<Either<UIError, String>> {
    override fun invoke(navigator: DashboardViewModel.Navigator): Publisher<Either<UIError, String>> =
        navigator.actionMakePayment
}
