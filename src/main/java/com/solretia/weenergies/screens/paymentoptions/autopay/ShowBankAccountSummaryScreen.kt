/*
 * Selects the showBankAccountSummaryScreen publisher from an AutopayEnrollmentViewModel.Navigator;
 * its events are Either values holding a UIError or Unit, so success carries no data.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object ShowBankAccountSummaryScreen: (AutopayEnrollmentViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override operator fun invoke(navigator: AutopayEnrollmentViewModel.Navigator) = navigator.showBankAccountSummaryScreen
}
