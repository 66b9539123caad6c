/*
 * Loads the automatic payment transactions for one account id directly from the view model's
 * paymentOptionsDataStore, with no further mapping.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Transaction
import io.reactivex.Single

internal class CancelScheduledAutopayLookup(private val viewModel: AutopayEnrollmentViewModel) : (String) -> Single<Either<DataError, List<Transaction>>> {
    override fun invoke(accountId: String): Single<Either<DataError, List<Transaction>>> =
        viewModel.paymentOptionsDataStore.getAutomaticPayments(accountId)
}
