/*
 * Requests available start dates from the data store using the view model's current start address
 * id and start date, plus the status's premise sequence number.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.ServiceDates
import io.reactivex.Single

internal class StartServiceViewModelAvailableStartDates11(private val model: StartServiceViewModel) : (MarryingStatus) -> Single<Either<DataError, ServiceDates>> {
    /**
     * Both processors must already hold values, or the !! operators throw before any request is
     * made.
     */
    override fun invoke(marryingStatus: MarryingStatus) =
        model.moveOrdersDataStore.getStartPremiseServiceDates(
            model.startAddressProcessor.value!!.id,
            marryingStatus.premiseServiceSequenceNumber,
            model.startDateProcessor.value!!
        )
}
