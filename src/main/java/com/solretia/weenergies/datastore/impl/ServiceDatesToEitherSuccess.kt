/*
 * Lifts a ServiceDates value into Either<DataError, ServiceDates> through dataModelSuccess;
 * StartPremiseServiceDatesTransform applies it only to values taken from a Right.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.ServiceDates

internal object ServiceDatesToEitherSuccess: (ServiceDates) -> Either<DataError, ServiceDates> {
    override fun invoke(it: ServiceDates): Either<DataError, ServiceDates> {
        return it.dataModelSuccess
    }
}
