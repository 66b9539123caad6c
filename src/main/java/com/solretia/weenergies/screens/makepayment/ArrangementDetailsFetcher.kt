/*
 * Loads payment arrangement details for an account id from the view model's
 * payArrangementDataStore and returns the store's Single as it is.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.Single

internal class PaymentArrangementDetailsFetcher(
    private val viewModel: MakePaymentViewModel
) : (String) -> Single<Either<DataError, PaymentArrangementDetails>>  {

    /**
     * The store is read from the view model on every call.
     */
    override fun invoke(accountId: String): Single<Either<DataError, PaymentArrangementDetails>> =
        viewModel.payArrangementDataStore.getDetails(accountId)

}
