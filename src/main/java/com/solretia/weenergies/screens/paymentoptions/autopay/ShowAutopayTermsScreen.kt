/*
 * Selects the showAutopayTermsScreen publisher from an AutopayEnrollmentViewModel.Navigator,
 * letting code choose this navigation event by passing the object as a function.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object ShowAutopayTermsScreen: (AutopayEnrollmentViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override operator fun invoke(navigator: AutopayEnrollmentViewModel.Navigator) = navigator.showAutopayTermsScreen
}
