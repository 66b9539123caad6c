/*
 * Maps an add-account navigator to its showInfo publisher, where each emission is either a UIError
 * or a TooltipInfo value for the screen.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.onboarding.addaccount.Navigator
import com.solretia.weenergies.screens.onboarding.addaccount.TooltipInfo
import org.reactivestreams.Publisher

object AddAccountShowInfoSource : (Navigator) -> Publisher<Either<UIError, TooltipInfo>> {
    override fun invoke(navigator: Navigator) = navigator.showInfo
}
