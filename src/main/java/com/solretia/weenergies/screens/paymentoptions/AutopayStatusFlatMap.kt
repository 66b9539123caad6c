/*
 * Chains the current account id result into an autopay status lookup. It passes the id through
 * flatMapSingle to AutopayStatusLookup, which uses the view model's data store and spinner.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.AutopayStatus
import io.reactivex.SingleSource

internal class AutopayStatusFlatMap(
    private val viewModel: PaymentOptionsViewModel
) : (Either<DataError, String>) -> SingleSource<out Either<DataError, AutopayStatus>> {
    override fun invoke(
        eitherCurrentAccountId: Either<DataError, String>
    ): SingleSource<out Either<DataError, AutopayStatus>> {
        return eitherCurrentAccountId
            .flatMapSingle { accountId -> AutopayStatusLookup(viewModel)(accountId) }
    }
}
