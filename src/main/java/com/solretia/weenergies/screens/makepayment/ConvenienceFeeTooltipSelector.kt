/*
 * Exposes the Navigator's convenienceFeeTooltip stream as a function object, where each value is
 * either a UIError or the UIConvenienceFeeTooltip model.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.makepayment.MakePaymentViewModel.Navigator
import com.solretia.weenergies.uimodels.UIConvenienceFeeTooltip
import org.reactivestreams.Publisher

internal object ConvenienceFeeTooltipSelector :
  (Navigator) -> Publisher<Either<UIError, UIConvenienceFeeTooltip>> {
  /**
   * No mapping or filtering happens here, so errors and tooltip values reach subscribers exactly
   * as the Navigator publishes them.
   */
  override fun invoke(navigator: Navigator): Publisher<Either<UIError, UIConvenienceFeeTooltip>> {
    return navigator.convenienceFeeTooltip
  }
}
