/*
 * Turns a data-layer result holding account keys into a UI result holding location accounts,
 * mapping the keys through ItemsLocationAccountMapper built on the shared view model.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AccountKey

internal class AccountKeysToLocationAccounts(
    private val viewModel: MoveServiceViewModel
) : (Either<DataError, List<AccountKey>>) -> Either<UIError, List<LocationAccount>> {
    override fun invoke(it: Either<DataError, List<AccountKey>>): Either<UIError, List<LocationAccount>> {
        // Map runs only on the Right side, so a Left reaches the error branch below unchanged.
        val dataResult = it.map(ItemsLocationAccountMapper(viewModel))
        return when (dataResult) {
            is Either.Right -> getUiModelSuccess(dataResult.b)
            is Either.Left -> getUiModelError(
                if (dataResult.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
            )
        }
    }
}
