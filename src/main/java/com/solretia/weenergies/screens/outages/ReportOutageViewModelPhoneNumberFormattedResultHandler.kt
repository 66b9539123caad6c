/*
 * Maps the formatted phone number result for the UI. A Right string becomes a string resource
 * wrapped as success, and a Left data error becomes a wrapped UI error.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource

object ReportOutageViewModelPhoneNumberFormattedResultHandler : (Either<DataError, String>) -> Either<UIError, StringResource> {
  /**
   * The when covers both Either cases, so every input gives a UI result. For example, a phone
   * string "4145550100" becomes its resource wrapped as success.
   */
  override fun invoke(it: Either<DataError, String>): Either<UIError, StringResource> =
    when (it) {
      is Either.Right -> it.b.asResource.uiModelSuccess
      // A missing connection is reported as such, every other data error as a general one
      is Either.Left -> ((it.a as? DataError.NoInternetConnection)?.let { data -> UIError.NoInternet } ?: UIError.General).uiModelError
    }
}
