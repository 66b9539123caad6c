/*
 * Function value that takes a Navigator and returns its viewOurateAlerts stream, a Publisher of
 * Either results carrying Unit.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

internal object ViewOurateAlertsSelector :
    (StormModeViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: StormModeViewModel.Navigator) = navigator.viewOurateAlerts
}
