/*
 * Maps the top-level onboarding navigator to its showAccountNickname publisher, which emits a
 * String or a UIError.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object ShowAccountNicknameSource : (OnboardingViewModel.Navigator) -> Publisher<Either<UIError, String>> {
    override fun invoke(navigator: OnboardingViewModel.Navigator) = navigator.showAccountNickname
}
