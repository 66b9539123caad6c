/*
 * Builds the UI result for the account list: keys become LocationAccount rows through
 * AccountKeysToLocationAccounts, then data errors are reduced to UI errors.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountKey

class ItemsResultMapper(private val viewModel: StopServiceViewModel) :
    (Either<DataError, List<AccountKey>>) -> Either<UIError, List<LocationAccount>> by { it: Either<DataError, List<AccountKey>> ->
        it.map(AccountKeysToLocationAccounts(viewModel)).fold(
            { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
            { it.uiModelSuccess }
        )
    }
