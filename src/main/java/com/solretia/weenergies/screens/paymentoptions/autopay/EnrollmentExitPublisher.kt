/*
 * Picks exitEnrollmentFlow from an AutopayEnrollmentViewModel.Navigator and returns it as is, so
 * subscribers receive either a UIError or Unit from that publisher.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object EnrollmentExitPublisher :
    (AutopayEnrollmentViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: AutopayEnrollmentViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        navigator.exitEnrollmentFlow
}
