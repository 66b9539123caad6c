/*
 * Maps a Navigator onto its showNotificationSettingsGeneral publisher without wrapping or
 * transforming it; each emitted Either holds a UIError or Unit.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

internal object ShowNotificationSettingsGeneralSelector :
    (OnboardingViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {

    override fun invoke(
        navigator: OnboardingViewModel.Navigator
    ): Publisher<Either<UIError, Unit>> = navigator.showNotificationSettingsGeneral

}
