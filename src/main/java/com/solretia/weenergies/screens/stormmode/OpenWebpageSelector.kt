/*
 * Function value that takes a Navigator and returns its openWebpage stream. Each success carries a
 * StringResource rather than a raw string.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

import org.reactivestreams.Publisher

internal object OpenWebpageSelector :
    (StormModeViewModel.Navigator) -> Publisher<Either<UIError, StringResource>> {
    override fun invoke(navigator: StormModeViewModel.Navigator) = navigator.openWebpage
}
