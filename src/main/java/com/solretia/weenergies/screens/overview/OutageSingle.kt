/*
 * Defers the outage lookup for one account: each invoke asks the view model's outage data store
 * for that account's outage.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage
import io.reactivex.Single

internal class OutageSingle(
    private val model: OverviewViewModel,
    private val account: Account
) : () -> Single<Either<DataError, Outage>> {
    override fun invoke(): Single<Either<DataError, Outage>> = model.outagesDataStore.getOutage(account)
}
