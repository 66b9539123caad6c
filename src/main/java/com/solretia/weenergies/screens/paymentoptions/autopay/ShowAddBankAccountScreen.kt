/*
 * Selects the showAddBankAccountScreen publisher from an AutopayEnrollmentViewModel.Navigator;
 * emitted values are Either with a UIError on the left and Unit on the right.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object ShowAddBankAccountScreen: (AutopayEnrollmentViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override operator fun invoke(navigator: AutopayEnrollmentViewModel.Navigator) = navigator.showAddBankAccountScreen
}
