/*
 * Function value that takes a Navigator and returns its showClosedAccountReportOutageDialog
 * stream, whose successes carry a String.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

internal object ShowClosedAccountSelector :
    (StormModeViewModel.Navigator) -> Publisher<Either<UIError, String>> {
    override fun invoke(navigator: StormModeViewModel.Navigator) =
        navigator.showClosedAccountReportOutageDialog
}
