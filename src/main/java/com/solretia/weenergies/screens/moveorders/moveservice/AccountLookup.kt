/*
 * Fetches an account by its key through the view model's accountsDataStore, returning that store's
 * Single of either a DataError or the Account.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey
import io.reactivex.Single

private class AccountLookup (private val viewModel: MoveServiceViewModel) :
    (AccountKey) -> Single<Either<DataError, Account>> {
    override fun invoke(accountKey: AccountKey): Single<Either<DataError, Account>> =
        viewModel.accountsDataStore.getAccount(accountKey.accountKey)
}
