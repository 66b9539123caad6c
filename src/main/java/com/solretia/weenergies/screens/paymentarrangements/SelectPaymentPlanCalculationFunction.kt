/*
 * Requests plan details from the view model's payment arrangement data store for a packed triple
 * of parameters.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementCalculation
import io.reactivex.Single

internal class SelectPaymentPlanCalculationFunction(private val viewModel: PayArrangementEnrollmentViewModel) : (
    Triple<String, Double, Double>
) -> Single<Either<DataError, PaymentArrangementCalculation>> {
    /**
     * Unpacks the triple in the order SelectPaymentPlanFunction packs it; the data store is read
     * from the view model on every call.
     */
    override fun invoke(params: Triple<String, Double, Double>): Single<Either<DataError, PaymentArrangementCalculation>> =
        params.let { (stru, arre, tigaBalance) ->
            viewModel.payArrangementDataStore.calculatePlanDetails(stru, arre, tigaBalance)
        }
}
