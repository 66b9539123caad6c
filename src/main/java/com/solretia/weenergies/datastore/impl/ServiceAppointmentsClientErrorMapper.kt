/*
 * Recovers from a DataError on the service appointments path. An HttpResponseError.ClientError
 * becomes a successful empty list of ServiceOrder, and every other error is handed to
 * getDataModelError so it stays a failure.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.HttpResponseError
import com.solretia.weenergies.datastore.getDataModelError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.ServiceOrder

internal object ServiceAppointmentsClientErrorMapper : (DataError) -> Either<DataError, List<ServiceOrder>> {
    /**
     * ServiceAppointmentsErrorTransform calls this only for a Left, so code further down sees no
     * orders instead of an error.
     */
    override fun invoke(error: DataError): Either<DataError, List<ServiceOrder>> =
        when (error) {
            // Client errors are reported as an empty list of orders
            is HttpResponseError.ClientError -> getDataModelSuccess(listOf())
            else -> getDataModelError(error)
        }
}
