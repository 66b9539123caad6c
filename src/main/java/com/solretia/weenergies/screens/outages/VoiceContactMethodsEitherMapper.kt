/*
 * Trims a successful contact-method list with VoiceContactMethodsFilter and keeps the DataError
 * type. A failure passes through untouched and is not converted to a UI error.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ContactMethod

object VoiceContactMethodsEitherMapper
  : (Either<DataError, List<ContactMethod>>) -> Either<DataError, List<ContactMethod>> {
    override fun invoke(it: Either<DataError, List<ContactMethod>>): Either<DataError,
        List<ContactMethod>> {
        return it.map(VoiceContactMethodsFilter)
    }
}
