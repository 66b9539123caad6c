/*
 * Fetches the budget billing status for an account id through the data store held by the given
 * enrollment view model.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.BudgetBillingStatus
import io.reactivex.Single

internal class BudgetBillingStatusAccountIdLambda(
    private val viewModel: BudgetBillingEnrollmentViewModel
) : (String) -> Single<Either<DataError, BudgetBillingStatus>> {

    override fun invoke(accountId: String): Single<Either<DataError, BudgetBillingStatus>> {
        // Nothing is cached here, so each invocation calls getBudgetBillingStatus again with the
        // given id.
        return viewModel.paymentOptionsDataStore.getBudgetBillingStatus(accountId)
    }
}
