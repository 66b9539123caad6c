/*
 * Checks whether the account's id is among the user settings' accounts that accessed service
 * choice, and wraps the answer as a successful data result.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.Account
import io.reactivex.Single

internal class HasSeenServiceChoiceSingle(
    private val model: OverviewViewModel,
    private val account: Account
) : () -> Single<Either<DataError, Boolean>> {
    /**
     * The settings are read when invoke runs, not when the object is built. This path never yields
     * a DataError.
     */
    override fun invoke(): Single<Either<DataError, Boolean>> = Single.just(
        model.userSettings.accountsThatAccessedServiceChoice.contains(account.id).dataModelSuccess
    )
}
