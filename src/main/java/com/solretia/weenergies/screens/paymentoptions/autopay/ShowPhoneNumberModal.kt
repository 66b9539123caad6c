/*
 * Selects the showPhoneNumberModal publisher from an AutopayEnrollmentViewModel.Navigator; it is
 * the only selector here whose success value is a WecPhoneNumber, with UIError on failure.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.view.WecPhoneNumber

import org.reactivestreams.Publisher

object ShowPhoneNumberModal: (AutopayEnrollmentViewModel.Navigator) -> Publisher<Either<UIError, WecPhoneNumber>> {
    override operator fun invoke(navigator: AutopayEnrollmentViewModel.Navigator) = navigator.showPhoneNumberModal
}
