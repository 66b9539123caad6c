/*
 * Function value that takes a Navigator and returns its viewMap stream, whose successes carry an
 * Int.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

internal object ViewMapSelector :
    (StormModeViewModel.Navigator) -> Publisher<Either<UIError, Int>> {
    override fun invoke(navigator: StormModeViewModel.Navigator) = navigator.viewMap
}
