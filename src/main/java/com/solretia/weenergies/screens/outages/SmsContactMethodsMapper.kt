/*
 * Runs SmsContactMethodsFilter on a successful list, keeping only phones that allow SMS; a
 * DataError passes through, and an empty list stays empty.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ContactMethod

object SmsContactMethodsMapper : (Either<DataError, List<ContactMethod>>) -> Either<DataError, List<ContactMethod>> {

    override fun invoke(result: Either<DataError, List<ContactMethod>>): Either<DataError, List<ContactMethod>> =
        result.map(SmsContactMethodsFilter)

}
