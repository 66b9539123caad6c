/*
 * Bridges an account id result to a details request. The id inside the Either is handed to a
 * PayArrangementDetailsFetcher built on the same view model, and the resulting Single is returned
 * as a SingleSource.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.SingleSource

class PayArrangementDetailsFlatMapper(private val model: PaymentOptionsViewModel) :
    (Either<DataError, String>) ->
    SingleSource<out Either<DataError, PaymentArrangementDetails>> {
    override fun invoke(
        it: Either<DataError, String>
    ): SingleSource<out Either<DataError, PaymentArrangementDetails>> {
        // A new fetcher is built on every invocation; it holds only the model reference.
        val fetcher = PayArrangementDetailsFetcher(model)
        // The first parameter of flatMapSingle keeps its default value.
        return it.flatMapSingle { accountId -> fetcher(accountId) }
    }
}
