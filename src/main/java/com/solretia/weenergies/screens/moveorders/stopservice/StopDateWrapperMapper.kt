/*
 * Runs StopDateMatchChecker only on a Right. A Left error passes through unchanged, so no
 * navigation happens and nothing is published.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceDates

/** Lifts StopDateMatchChecker into an Either.map over the available-dates wrapper. */
internal class StopDateWrapperMapper(
    private val viewModel: StopServiceViewModel
) : (Either<DataError, ServiceDates>) -> Either<DataError, Boolean> {

    override fun invoke(availableDatesWrapper: Either<DataError, ServiceDates>): Either<DataError, Boolean> =
        availableDatesWrapper.map(StopDateMatchChecker(viewModel))
}
