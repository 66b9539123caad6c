/*
 * Selects showEnrollmentSecondaryConfirmationScreen from an AutopayEnrollmentViewModel.Navigator;
 * the object's name drops the word Screen that the property keeps, with UIError or Unit events.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object ShowEnrollmentSecondaryConfirmation: (AutopayEnrollmentViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override operator fun invoke(navigator: AutopayEnrollmentViewModel.Navigator) = navigator.showEnrollmentSecondaryConfirmationScreen
}
