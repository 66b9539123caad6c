/*
 * Converts a fetched payment arrangement calculation into its UI model with mapToUI and wraps it
 * as a UI success. On failure, DataError.NoInternetConnection becomes UIError.NoInternet and any
 * other DataError becomes UIError.General, the same split used by MonthlyPaymentMapper and
 * PaymentCountMapper.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementCalculation
import com.solretia.weenergies.uimodels.UIPayArrangementCalculation

internal object PaymentCalculationScheduleMapper :

  (Either<DataError, PaymentArrangementCalculation>) ->

  Either<UIError, UIPayArrangementCalculation> {

  override fun invoke(

    it: Either<DataError, PaymentArrangementCalculation>

  ) =

    when (it) {
      is Either.Right -> it.b.mapToUI().uiModelSuccess
      is Either.Left ->
        (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
          .uiModelError
    }
}
