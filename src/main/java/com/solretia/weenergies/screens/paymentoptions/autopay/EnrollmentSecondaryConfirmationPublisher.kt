/*
 * Returns the showEnrollmentSecondaryConfirmationScreen publisher of an
 * AutopayEnrollmentViewModel.Navigator without wrapping it, so each UIError or Unit item passes
 * straight through.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object EnrollmentSecondaryConfirmationPublisher :
    (AutopayEnrollmentViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: AutopayEnrollmentViewModel.Navigator): Publisher<Either<UIError, Unit>> =
        navigator.showEnrollmentSecondaryConfirmationScreen
}
