/*
 * Logs a debug line when a fetch result is Right; a Left result is ignored silently.
 */
package com.solretia.weenergies.service.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import timber.log.Timber

internal object FetchConfigResultLogger : (Either<DataError, Unit>) -> Unit {

    override fun invoke(either: Either<DataError, Unit>) {
        either.fold({
        }, {
            Timber.d("Successfully retrieved FRC values")
        })
    }
}
