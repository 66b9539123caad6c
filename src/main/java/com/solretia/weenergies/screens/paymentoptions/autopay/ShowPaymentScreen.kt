/*
 * Selects the showPaymentScreen publisher from an AutopayEnrollmentViewModel.Navigator; success
 * values are Strings, so subscribers receive data rather than a bare Unit.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object ShowPaymentScreen: (AutopayEnrollmentViewModel.Navigator) -> Publisher<Either<UIError, String>> {
    override operator fun invoke(navigator: AutopayEnrollmentViewModel.Navigator) = navigator.showPaymentScreen
}
