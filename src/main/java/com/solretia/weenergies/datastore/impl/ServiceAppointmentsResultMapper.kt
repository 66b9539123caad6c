/*
 * Turns the Retrofit Result of the service appointments call into an Either through getDataModel.
 * It yields the Either of ServiceOrdersResponse that ServiceAppointmentsEitherMapper takes as
 * input.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModel
import com.solretia.weenergies.models.ServiceOrdersResponse
import retrofit2.adapter.rxjava2.Result

internal object ServiceAppointmentsResultMapper : (Result<ServiceOrdersResponse>) -> Either<DataError, ServiceOrdersResponse> {
    override fun invoke(response: Result<ServiceOrdersResponse>): Either<DataError, ServiceOrdersResponse> =
        getDataModel(response)
}
