/*
 * Singleton function that picks the Navigator's showBiometricAuth Publisher, whose items are
 * Either a UIError or Unit.
 */
package com.solretia.weenergies.screens.landing

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import kotlin.Unit

import org.reactivestreams.Publisher

object ShowBiometricAuthSource :
    Function1<LandingViewModel.Navigator, Publisher<Either<UIError, Unit>>> {
    override fun invoke(navigator: LandingViewModel.Navigator) = navigator.showBiometricAuth
}
