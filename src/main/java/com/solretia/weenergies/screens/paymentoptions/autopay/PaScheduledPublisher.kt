/*
 * Selects isPAScheduledWithSchedule from an AutopayEnrollmentViewModel.Navigator and hands back
 * that same publisher, whose items are either a UIError or Unit.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object PaScheduledPublisher :
    (AutopayEnrollmentViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: AutopayEnrollmentViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        navigator.isPAScheduledWithSchedule
}
