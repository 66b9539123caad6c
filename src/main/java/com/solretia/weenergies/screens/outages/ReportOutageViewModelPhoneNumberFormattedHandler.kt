/*
 * Turns a data result holding contact methods into a Maybe of the formatted phone number. It hands
 * the list to ReportOutageViewModelPhoneNumberFormattedListHandler through flatMapMaybe.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.flatMapMaybe
import com.solretia.weenergies.models.ContactMethod
import io.reactivex.MaybeSource

object ReportOutageViewModelPhoneNumberFormattedHandler :
  (Either<DataError, List<ContactMethod>>) -> MaybeSource<out Either<DataError, String>> {
  override fun invoke(it: Either<DataError, List<ContactMethod>>): MaybeSource<out Either<DataError, String>> =
    it.flatMapMaybe { list -> ReportOutageViewModelPhoneNumberFormattedListHandler.invoke(list) }
}
