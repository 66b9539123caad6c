/*
 * Enables monthly payment only when validation succeeded: a Right gives true and a Left gives
 * false, both wrapped as success.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess

internal object MonthlyPaymentIsEnabledMapper :

  (Either<UIError, Unit>) -> Either<UIError, Boolean> {

  override fun invoke(it: Either<UIError, Unit>) =

    it.isRight().uiModelSuccess
}
