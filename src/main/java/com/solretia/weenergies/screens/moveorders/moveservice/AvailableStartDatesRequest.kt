/*
 * Asks the move orders data store for possible start dates at the address being moved to.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.ServiceDates
import io.reactivex.Single

/**
 * Function to get available start dates for moving in service
 */
class AvailableStartDatesRequest(private val model: MoveServiceViewModel) :
    (MarryingStatus) -> Single<Either<DataError, ServiceDates>> {

    /**
     * Reads the destination id from movingToProcessor and the date from startDateProcessor. Both
     * must hold values before this is called, or the non-null assertions throw.
     */
    override fun invoke(marryingStatus: MarryingStatus): Single<Either<DataError, ServiceDates>> =
        model
            .moveOrdersDataStore
            .getStartPremiseServiceDates(
                model.movingToProcessor.value!!.id,
                marryingStatus.premiseServiceSequenceNumber,
                model.startDateProcessor.value!!)
}
