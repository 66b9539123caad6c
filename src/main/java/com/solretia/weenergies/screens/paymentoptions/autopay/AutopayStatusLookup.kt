/*
 * Fetches the autopay status for one account id from the view model's paymentOptionsDataStore. The
 * trailing map is an identity step that leaves each emitted value as it is.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AutopayStatus
import io.reactivex.Single

internal class AutopayStatusLookup(private val viewModel: AutopayEnrollmentViewModel) : (String) -> Single<Either<DataError, AutopayStatus?>> {
    override fun invoke(accountId: String): Single<Either<DataError, AutopayStatus?>> =
        viewModel.paymentOptionsDataStore.getAutoPayStatus(
            accountId
        ).map { it }
}
