/*
 * Fetches one account through the view model's accounts data store, passing on only the key's
 * accountKey field and returning the store's Single of DataError or Account.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey
import io.reactivex.Single

class AccountLookup(private val viewModel: StopServiceViewModel): (AccountKey) -> Single<Either<DataError, Account>> {
    override fun invoke(it: AccountKey): Single<Either<DataError, Account>> = viewModel.accountsDataStore.getAccount(it.accountKey)
}
