/*
 * Turns a data result holding the lights-question answer into one telling whether only some lights
 * are out, and keeps any DataError as it is.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

internal object SomeLightsOutMapper : (Either<DataError, QuestionInputType>) -> Either<DataError, Boolean> {
    override fun invoke(it: Either<DataError, QuestionInputType>): Either<DataError, Boolean> =
        it.map(SomeLightsOutTypeToBoolean)
}
