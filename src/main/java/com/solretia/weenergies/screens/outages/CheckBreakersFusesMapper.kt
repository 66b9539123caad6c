/*
 * Maps a loaded breakers/fuses answer to whether the user said yes, leaving any DataError
 * untouched.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

object CheckBreakersFusesMapper : (Either<DataError, CheckBreakersFusesInputType>) -> Either<DataError, Boolean> {
    override fun invoke(result: Either<DataError, CheckBreakersFusesInputType>) = result.map(CheckBreakersYesCheck)
}
