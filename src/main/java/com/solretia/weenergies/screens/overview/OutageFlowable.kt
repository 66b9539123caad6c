/*
 * Gives, for an account, a stream of outage results by registering an OutageSingle for that
 * account with the view model's refresher.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage
import io.reactivex.Flowable

internal class OutageFlowable(
    private val model: OverviewViewModel
): (Account) -> Flowable<Either<DataError, Outage>> {
    override fun invoke(it: Account): Flowable<Either<DataError, Outage>> = model.refresher.addSingle(
        OutageSingle(
            model,
            it
        )
    )
}
