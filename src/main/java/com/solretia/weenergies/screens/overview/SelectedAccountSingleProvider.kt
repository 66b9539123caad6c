/*
 * Supplies, per call, a Single with the first value of the view model's selectedAccount stream, or
 * an error if the stream completes without emitting.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Single

internal class SelectedAccountSingleProvider(private val viewModel: OverviewViewModel) :
    () -> Single<Either<DataError, Account>> {

    override fun invoke(): Single<Either<DataError, Account>> {
        return viewModel.selectedAccount.firstOrError()
    }
}
