/*
 * Turns a loaded question answer into whether it was all lights out, passing any DataError through
 * unchanged.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

object AllLightsOutMapper : (Either<DataError, QuestionInputType>) -> Either<DataError, Boolean> {
    override fun invoke(result: Either<DataError, QuestionInputType>) = result.map(AllLightsOutTypeCheck)
}
