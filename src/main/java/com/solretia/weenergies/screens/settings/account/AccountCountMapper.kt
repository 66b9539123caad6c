/*
 * Turns a list of account keys into a successful data result holding its size; an empty list gives
 * success with 0, never an error.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.AccountKey

internal object AccountCountMapper : (List<AccountKey>) -> Either<DataError, Int> {
    override fun invoke(accountKeys: List<AccountKey>): Either<DataError, Int> =
        accountKeys.size.getDataModelSuccess()
}
