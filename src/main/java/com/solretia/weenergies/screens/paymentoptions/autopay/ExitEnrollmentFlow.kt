/*
 * Reads the exitEnrollmentFlow publisher from an AutopayEnrollmentViewModel.Navigator; unlike
 * Exit, it targets the enrollment navigator, not the account-selection one.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object ExitEnrollmentFlow: (AutopayEnrollmentViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: AutopayEnrollmentViewModel.Navigator) = navigator.exitEnrollmentFlow
}
