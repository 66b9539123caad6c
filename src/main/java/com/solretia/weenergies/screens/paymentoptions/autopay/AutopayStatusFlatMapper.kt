/*
 * Uses flatMapSingle to pass the account id held in the Either to AutopayStatusLookup, which asks
 * the view model's payment options data store for that account's autopay status.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.AutopayStatus
import io.reactivex.SingleSource

internal class AutopayStatusFlatMapper(private val viewModel: AutopayEnrollmentViewModel) : (Either<DataError, String>) -> SingleSource<Either<DataError, AutopayStatus?>> {
    /**
     * A fresh AutopayStatusLookup is built on each call, and it holds only the view model
     * reference.
     */
    override fun invoke(it: Either<DataError, String>): SingleSource<Either<DataError, AutopayStatus?>> =
        it.flatMapSingle { accountId ->
            AutopayStatusLookup(
                viewModel
            )(accountId)
        }
}
