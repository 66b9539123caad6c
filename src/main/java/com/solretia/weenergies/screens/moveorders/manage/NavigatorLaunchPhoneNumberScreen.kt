/*
 * Selects the launchPhoneNumberScreen publisher from a ManageServiceViewModel.Navigator, emitting
 * either a UIError or a WecPhoneNumber, as a function object that can be passed wherever a
 * navigator-to-stream selector is expected.
 */
package com.solretia.weenergies.screens.moveorders.manage

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.view.WecPhoneNumber

import org.reactivestreams.Publisher

internal object NavigatorLaunchPhoneNumberScreen : (ManageServiceViewModel.Navigator) -> Publisher<Either<UIError, WecPhoneNumber>> {

    override fun invoke(live: ManageServiceViewModel.Navigator): Publisher<Either<UIError, WecPhoneNumber>> =
        live.launchPhoneNumberScreen

}
