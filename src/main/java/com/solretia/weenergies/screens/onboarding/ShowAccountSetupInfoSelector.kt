/*
 * Selects the showAccountSetupInfo publisher from a Navigator; each item is an Either holding a
 * UIError on the left or a TooltipInfo value on the right.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.addaccount.TooltipInfo

import org.reactivestreams.Publisher

internal object ShowAccountSetupInfoSelector :
    (OnboardingViewModel.Navigator) -> Publisher<Either<UIError, TooltipInfo>> {

    override fun invoke(
        navigator: OnboardingViewModel.Navigator
    ): Publisher<Either<UIError, TooltipInfo>> = navigator.showAccountSetupInfo

}
