/*
 * Requests the autopay status for one account id from the view model's paymentOptionsDataStore and
 * ties the resulting Single to loadingSpinnerViewModel through monitoredBy.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Single

internal class AutopayStatusLookup(
    private val viewModel: PaymentOptionsViewModel
) : (String) -> Single<Either<DataError, AutopayStatus>> {
    override fun invoke(accountId: String): Single<Either<DataError, AutopayStatus>> {
        return viewModel.paymentOptionsDataStore.getAutoPayStatus(accountId)
            .monitoredBy(viewModel.loadingSpinnerViewModel)
    }
}
