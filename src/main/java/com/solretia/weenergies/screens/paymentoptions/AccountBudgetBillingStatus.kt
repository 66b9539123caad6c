/*
 * Loads the budget billing status for one account id from the view model's payment options data
 * store, and returns a Single of Either with the view model's loading spinner attached through
 * monitoredBy.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Single

/**
 * Get the status of the budget billing programs of the client
 */
internal class AccountBudgetBillingStatus(
    private val viewModel: PaymentOptionsViewModel
) : (String) -> Single<Either<DataError, BudgetBillingStatus>> {

    /**
     * BudgetBillingStatusResult builds a new instance and calls this once for each successful
     * account id.
     */
    override fun invoke(accountId: String): Single<Either<DataError, BudgetBillingStatus>> {
        return viewModel.paymentOptionsDataStore
            .getBudgetBillingStatus(accountId)
            .monitoredBy(viewModel.loadingSpinnerViewModel)
    }

}
