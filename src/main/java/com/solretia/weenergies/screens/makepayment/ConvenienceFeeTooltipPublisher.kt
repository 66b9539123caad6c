/*
 * Maps a SetPaymentAmountViewModel.Navigator to its launchConvenienceFeeTooltip publisher, so the
 * selection can be passed around as a function value.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.UIConvenienceFeeTooltip
import org.reactivestreams.Publisher

internal object ConvenienceFeeTooltipPublisher :
    (SetPaymentAmountViewModel.Navigator) -> Publisher<Either<UIError, UIConvenienceFeeTooltip>> {
    /**
     * Each emission is either a UIError or the tooltip model.
     */
    override fun invoke(navigator: SetPaymentAmountViewModel.Navigator) = navigator.launchConvenienceFeeTooltip
}
