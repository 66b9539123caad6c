/*
 * Selects the isPAScheduledWithSchedule publisher from an AutopayEnrollmentViewModel.Navigator,
 * whose events hold either a UIError or Unit, for use as a navigation selector.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

object IsPAScheduledWithSchedule: (AutopayEnrollmentViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override operator fun invoke(navigator: AutopayEnrollmentViewModel.Navigator) = navigator.isPAScheduledWithSchedule
}
