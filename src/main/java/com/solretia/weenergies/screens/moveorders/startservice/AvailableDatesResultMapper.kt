/*
 * Runs the slot check on a successful ServiceDates result; a Left DataError passes through
 * unchanged.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceDates

internal class AvailableDatesResultMapper(private val model: StartServiceViewModel) :
    (Either<DataError, ServiceDates>) -> Either<DataError, Boolean> by { wrapper ->
            wrapper.map(StartDateAvailabilityHandler(model))
    }
