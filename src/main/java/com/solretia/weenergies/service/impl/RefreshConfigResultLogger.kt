/*
 * Logs a debug line when a refresh result is Right; a Left result passes silently.
 */
package com.solretia.weenergies.service.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import timber.log.Timber

internal object RefreshConfigResultLogger : (Either<DataError, Unit>) -> Unit {

    override fun invoke(either: Either<DataError, Unit>) {
        either.fold({
        }, {
            Timber.d("FRC cache has been refreshed.")
        })
    }
}
