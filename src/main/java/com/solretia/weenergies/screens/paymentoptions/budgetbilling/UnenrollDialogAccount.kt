/*
 * Unenrolls the given account from Budget Billing through the view model's payment options data
 * store.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import io.reactivex.Single

/**
 * Uses the account to unenroll from BB.
 */
class UnenrollDialogAccount(private val viewModel: BudgetBillingEnrollmentViewModel) :
    (String) -> Single<Either<DataError, Any>> {
    /**
     * The data store's Single is returned as is, and its Either result is left for the caller to
     * map.
     */
    override fun invoke(it: String) =
        viewModel.paymentOptionsDataStore.unenrollFromBudgetBilling(it)
}
