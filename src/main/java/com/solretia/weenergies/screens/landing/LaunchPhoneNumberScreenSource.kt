/*
 * Selects the Navigator's launchPhoneNumberScreen Publisher; unlike the Unit sources, its success
 * values carry a WecPhoneNumber, with UIError on the left.
 */
package com.solretia.weenergies.screens.landing

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.view.WecPhoneNumber

import org.reactivestreams.Publisher

object LaunchPhoneNumberScreenSource :
    Function1<LandingViewModel.Navigator, Publisher<Either<UIError, WecPhoneNumber>>> {
    override fun invoke(navigator: LandingViewModel.Navigator) =
        navigator.launchPhoneNumberScreen
}
