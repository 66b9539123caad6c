/*
 * Exposes the Navigator's selectPaymentDate stream. Each success is a Triple of an optional
 * LocalDate, an optional PaymentDate and a Boolean, and otherwise the value is a UIError.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.makepayment.MakePaymentViewModel.Navigator
import org.reactivestreams.Publisher
import org.threeten.bp.LocalDate

internal object PaymentDateSelector :
  (Navigator) -> Publisher<Either<UIError, Triple<LocalDate?, PaymentDate?, Boolean>>> {
  /**
   * Both date components may be null, so consumers must handle missing values.
   */
  override fun invoke(
    navigator: Navigator
  ): Publisher<Either<UIError, Triple<LocalDate?, PaymentDate?, Boolean>>> {
    return navigator.selectPaymentDate
  }
}
