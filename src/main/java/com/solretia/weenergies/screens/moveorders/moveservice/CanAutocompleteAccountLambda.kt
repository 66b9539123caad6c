/*
 * Stores the given account on the shared view model, then asks the data store whether stop service
 * can autocomplete for it on the model's stop date.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Single

internal class CanAutocompleteAccountLambda constructor(
    private val model: MoveServiceViewModel
) : Function1<Account, Single<Either<DataError, Boolean>>> {

    override fun invoke(account: Account): Single<Either<DataError, Boolean>> {
        model.accountValue = account

        val accountId = account.id
        // Throws if no stop date is set yet.
        val startDate = model.stopDateProcessor.value!!
        return model.moveOrdersDataStore.getStopServiceCanAutocomplete(accountId, startDate)
    }

}
