/*
 * Maps a successful account list to whether it has several accounts, passing any data error
 * through untouched.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountKey

internal val HasMultipleAccountsLambda: (Either<DataError, List<AccountKey>>) -> Either<DataError, Boolean> = {
    it.map(HasMultipleAccountsCountLambda)
}
