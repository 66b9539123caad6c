/*
 * Applies the email filter inside a data result. A Right list is reduced to its email methods,
 * while a Left error passes through untouched.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ContactMethod

internal object EmailContactMethodsMapper :
    (Either<DataError, List<ContactMethod>>) -> Either<DataError, List<ContactMethod>> {
    override fun invoke(dataModel: Either<DataError, List<ContactMethod>>) =
        dataModel.map(EmailContactMethodListFilter)
}
