/*
 * Lifts ServiceOrdersMapper over an Either. A Right response becomes its list of ServiceOrder, and
 * a Left DataError passes through untouched because Arrow's map is right-biased.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceOrder
import com.solretia.weenergies.models.ServiceOrdersResponse

internal object ServiceAppointmentsEitherMapper : (Either<DataError, ServiceOrdersResponse>) -> Either<DataError, List<ServiceOrder>> {
    override fun invoke(eitherResult: Either<DataError, ServiceOrdersResponse>): Either<DataError, List<ServiceOrder>> =
        eitherResult.map(ServiceOrdersMapper)
}
