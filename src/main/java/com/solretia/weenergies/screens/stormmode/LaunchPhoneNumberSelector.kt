/*
 * Function value that takes a Navigator and returns its launchPhoneNumberScreen stream. Each
 * success carries a WecPhoneNumber, and each failure carries a UIError.
 */
package com.solretia.weenergies.screens.stormmode

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.view.WecPhoneNumber

import org.reactivestreams.Publisher

internal object LaunchPhoneNumberSelector :
    (StormModeViewModel.Navigator) -> Publisher<Either<UIError, WecPhoneNumber>> {
    override fun invoke(navigator: StormModeViewModel.Navigator) = navigator.launchPhoneNumberScreen
}
