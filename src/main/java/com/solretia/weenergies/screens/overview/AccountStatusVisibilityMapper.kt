/*
 * Decides, per account, which stream feeds the account-status visibility flag. Closed or
 * disconnected accounts, and accounts without a last bill, get a fixed false. Every other account
 * uses the view model's shared accountStatusVisibleData stream.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable

internal class AccountStatusVisibilityMapper(
    private val viewModel: OverviewViewModel
) : (Account) -> Flowable<Either<DataError, Boolean>> {
    override fun invoke(account: Account) =
        if (account.isClosed || account.isDisconnected || account.lastBill == null) {
            // Flowable.just emits this one success and completes, so the view model stream is
            // never subscribed to for such accounts.
            Flowable.just(getDataModelSuccess(false))
        } else {
            viewModel.accountStatusVisibleData
        }
}
