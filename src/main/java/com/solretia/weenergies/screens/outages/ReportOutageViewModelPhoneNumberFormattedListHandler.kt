/*
 * Finds the user's phone number among the contact methods and emits it formatted as a data
 * success. When no phone exists, the Maybe completes empty.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.utils.PhoneNumberFormatter
import io.reactivex.Maybe

object ReportOutageViewModelPhoneNumberFormattedListHandler :
  (List<ContactMethod>) -> Maybe<Either<DataError, String>> {
  override fun invoke(it: List<ContactMethod>): Maybe<Either<DataError, String>> {
    // Only the first method flagged as a phone counts, and any later phones are ignored. An empty
    // list gives null.
    val userPhoneNumber = it.firstOrNull { method -> method.isPhone }?.contactInfo
    return when (userPhoneNumber) {
      // A missing phone yields an empty Maybe, which emits nothing and no error.
      null -> Maybe.empty()
      else -> Maybe.just(PhoneNumberFormatter.format(userPhoneNumber).dataModelSuccess)
    }
  }
}
