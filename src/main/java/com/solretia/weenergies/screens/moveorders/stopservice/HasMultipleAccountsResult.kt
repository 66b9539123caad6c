/*
 * On success, checks through AccountListSizeGreaterThanOne whether more than one account came
 * back; a DataError passes through untouched.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountKey

object HasMultipleAccountsResult : (Either<DataError, List<AccountKey>>) -> Either<DataError, Boolean> by { accounts: Either<DataError, List<AccountKey>> ->
    accounts.map(AccountListSizeGreaterThanOne)
}
