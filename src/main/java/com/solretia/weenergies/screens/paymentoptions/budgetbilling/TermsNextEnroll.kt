package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import io.reactivex.Single
import kotlin.Pair

/**
 * Enrolls the account in Budget Billing with the calculated amount.
 */
class TermsNextEnroll(private val viewModel: BudgetBillingEnrollmentViewModel) :
    (Pair<String, Double>) -> Single<Either<DataError, Any>> {
    /**
     * First is the account id and second the amount, matching the pair built by TermsNextPair.
     */
    override fun invoke(it: Pair<String, Double>) =
        viewModel.paymentOptionsDataStore.enrollInBudgetBilling(it.first, it.second)
}
