package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.flatMapSingle
import com.solretia.weenergies.models.BudgetBillingStatus
import io.reactivex.SingleSource

/**
 * Try to get the budget status if the account id as parameter
 * was result of a successful operation
 */
internal class BudgetBillingStatusResult(
    private val viewModel: PaymentOptionsViewModel
) : (Either<DataError, String>) -> SingleSource<out Either<DataError, BudgetBillingStatus>> {

    override fun invoke(it: Either<DataError, String>): SingleSource<out Either<DataError, BudgetBillingStatus>> {
        // A failed account lookup is passed on as its DataError without any request; only a
        // successful account id starts the status fetch.
        return it.flatMapSingle { accountId -> AccountBudgetBillingStatus(viewModel).invoke(accountId) }
    }

}
