/*
 * Produces, for one account, a stream saying whether that account has seen the service choice. It
 * does this by handing a deferred single to the view model's refresher.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable

internal class HasSeenServiceChoiceFlowable(
    private val model: OverviewViewModel
) : (Account) -> Flowable<Either<DataError, Boolean>> {
    override fun invoke(it: Account): Flowable<Either<DataError, Boolean>> {
        // A new HasSeenServiceChoiceSingle is built on each call, tied to the account passed in.
        return model.refresher.addSingle(
            HasSeenServiceChoiceSingle(
                model,
                it
            )
        )
    }
}
