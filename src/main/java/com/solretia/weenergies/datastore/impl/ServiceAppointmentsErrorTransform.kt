/*
 * Builds the step inside an Rx flatMap that turns an Either of orders into a Single that emits at
 * once. Successes pass through, and failures go through ServiceAppointmentsClientErrorMapper.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceOrder
import io.reactivex.Single
import io.reactivex.SingleSource

class ServiceAppointmentsErrorTransform : (Either<DataError, List<ServiceOrder>>) -> SingleSource<Either<DataError, List<ServiceOrder>>> {
    override fun invoke(eitherResult: Either<DataError, List<ServiceOrder>>): SingleSource<Either<DataError, List<ServiceOrder>>> =
        when (eitherResult) {
            is Either.Right -> Single.just(Either.right(eitherResult.b))
            is Either.Left -> Single.just(eitherResult.a)
                .map(ServiceAppointmentsClientErrorMapper)
        }
}
