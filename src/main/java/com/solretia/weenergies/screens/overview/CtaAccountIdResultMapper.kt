/*
 * Narrows an account result to the account id and passes any DataError through unchanged as a
 * data-layer error.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

internal object CtaAccountIdResultMapper : (Either<DataError, Account>) -> Either<DataError, String> {
    override fun invoke(it: Either<DataError, Account>) = it.map(AccountIdMapper)
}
