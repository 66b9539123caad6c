/*
 * Applies IneligibilityReasonsDetails to a loaded result. Unlike the other result objects, it
 * keeps the DataError as it is rather than turning it into a UI error.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object IneligibilityReasonsResult :
  (Either<DataError, PaymentArrangementDetails>)
  -> Either<DataError, List<DisplayMessage>> {
  override
  fun invoke(it: Either<DataError, PaymentArrangementDetails>):
      Either<DataError, List<DisplayMessage>> {
    return it.map(IneligibilityReasonsDetails)
  }
}
