/*
 * Loads payment arrangement details for one account id from the view model's
 * paymentArrangementDataStore. The Single is passed through monitoredBy with the model's
 * loadingSpinnerViewModel.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Single

class PayArrangementDetailsFetcher(private val model: PaymentOptionsViewModel) :
    (
        String
    ) -> Single<Either<DataError, PaymentArrangementDetails>> {
    override fun invoke(
        accountId: String
    ): Single<Either<DataError, PaymentArrangementDetails>> {
        return model.paymentArrangementDataStore
            .getDetails(accountId)
            .monitoredBy(model.loadingSpinnerViewModel)
    }
}
