/*
 * Supplies the budget-billing card with the currently selected account, through the view model's
 * refresher.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable

internal class BudgetBillingCardAccountMapper(
    private val viewModel: OverviewViewModel
) : (Account) -> Flowable<Either<DataError, Account>> {
    override fun invoke(it: Account) =
        viewModel.refresher.addSingle { viewModel.selectedAccount.firstOrError() }
}
