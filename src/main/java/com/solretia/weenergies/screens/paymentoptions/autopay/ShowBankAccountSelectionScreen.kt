/*
 * Selects the showBankAccountSelectionScreen publisher from an
 * AutopayEnrollmentViewModel.Navigator; unlike most enrollment selectors here, its events carry a
 * String instead of Unit.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object ShowBankAccountSelectionScreen: (AutopayEnrollmentViewModel.Navigator) -> Publisher<Either<UIError, String>> {
    override operator fun invoke(navigator: AutopayEnrollmentViewModel.Navigator) = navigator.showBankAccountSelectionScreen
}
