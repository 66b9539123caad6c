/*
 * Asks the move-orders data store whether the account's stop-service order can be autocompleted on
 * the view model's current stop date.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

import io.reactivex.Single

/**
 * (Account) -> Single<Either<DataError, Boolean>>
 *
 */
internal class CanAutocompleteFetcher(private val viewModel: StopServiceViewModel) : (Account) -> Single<Either<DataError, Boolean>> {
    override fun invoke(account: Account): Single<Either<DataError, Boolean>> {
        // Throws if stopDateProcessor holds no value, so a stop date must be set before this is
        // invoked.
        return viewModel.moveOrdersDataStore.getStopServiceCanAutocomplete(
                accountId = account.id,
                wantedDate = viewModel.stopDateProcessor.value!!)
    }
}
