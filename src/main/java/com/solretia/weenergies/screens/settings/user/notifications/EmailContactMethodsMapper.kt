/*
 * Applies ContactMethodsFilterSort to a successful contact-method list, keeping only methods that
 * pass ContactMethodEmailPredicate, in comparator order; a DataError passes through unchanged.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ContactMethod

internal object EmailContactMethodsMapper :
    (Either<DataError, List<ContactMethod>>) -> Either<DataError,
            List<ContactMethod>> {
  override fun invoke(it: Either<DataError, List<ContactMethod>>):
      Either<DataError, List<ContactMethod>> {
    return it.map(ContactMethodsFilterSort)
  }
}
