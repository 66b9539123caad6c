/*
 * Runs StopDateAvailableDatesMatcher on a successful ServiceDates result to get its Boolean. A
 * Left DataError passes through unchanged and triggers no navigation.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceDates

class StopDateWrapperMapper(private val viewModel: MoveServiceViewModel) :
    (Either<DataError, ServiceDates>) -> Either<DataError, Boolean> {
    override fun invoke(wrapper: Either<DataError, ServiceDates>) =
        wrapper.map(StopDateAvailableDatesMatcher(viewModel))
}
