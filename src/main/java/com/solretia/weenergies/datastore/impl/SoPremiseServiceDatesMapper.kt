/*
 * Turns the Retrofit Result of the premise service dates call into an Either by delegating to
 * getDataModel, with ServiceDates on the right.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModel
import com.solretia.weenergies.models.ServiceDates
import retrofit2.adapter.rxjava2.Result

internal object SoPremiseServiceDatesMapper : (Result<ServiceDates>) -> Either<DataError, ServiceDates> {
    override fun invoke(response: Result<ServiceDates>): Either<DataError, ServiceDates> =
        getDataModel(response)
}
