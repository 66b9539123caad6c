/*
 * On each call it gives the view model's refresher a new SelectedAccountSingleProvider and returns
 * the Flowable of account results that addSingle hands back.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable

internal class PaymentOptionsRefreshMapper(private val viewModel: OverviewViewModel) :
    (Account) -> Flowable<Either<DataError, Account>> {

    override fun invoke(account: Account): Flowable<Either<DataError, Account>> {
        return viewModel.refresher.addSingle(SelectedAccountSingleProvider(viewModel))
    }
}
