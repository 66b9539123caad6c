/*
 * Saves the primary flag for one account. It passes the account's id and the view model's
 * isPrimary value to the accounts data store and returns that store's Single. isPrimary is read
 * each time invoke runs, so each save uses the state current at that moment.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Single
import kotlin.Unit

internal class SavePrimaryMapper(
    private val viewModel: AccountPreferencesViewModel
) : (Account) -> Single<Either<DataError, Unit>> {

    override fun invoke(
        account: Account
    ): Single<Either<DataError, Unit>> {
        return viewModel.accountsDataStore
            .setPrimary(
                account.id,
                viewModel.accountPreferenceState.isPrimary
            )
    }
}
