/*
 * Wraps ServiceDates that are already available as a successful Either by passing them to
 * getDataModelSuccess.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.ServiceDates

internal object SoPremiseServiceDatesSuccessMapper : (ServiceDates) -> Either<DataError, ServiceDates> {
    override fun invoke(response: ServiceDates): Either<DataError, ServiceDates> =
        getDataModelSuccess(response)
}
