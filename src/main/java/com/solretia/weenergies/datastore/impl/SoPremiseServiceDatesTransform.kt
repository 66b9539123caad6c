/*
 * Builds the step inside an Rx flatMap for service dates, returning a Single that emits at once. A
 * Right sends its ServiceDates through SoPremiseServiceDatesSuccessMapper, and a Left is rebuilt
 * as a new Left with the same DataError.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceDates
import io.reactivex.Single
import io.reactivex.SingleSource

class SoPremiseServiceDatesTransform : (Either<DataError, ServiceDates>) -> SingleSource<Either<DataError, ServiceDates>> {
    override fun invoke(either: Either<DataError, ServiceDates>): SingleSource<Either<DataError, ServiceDates>> =
        when (either) {
            is Either.Right -> Single.just(either.b)
                .map(SoPremiseServiceDatesSuccessMapper)
            is Either.Left -> Single.just(Either.left(either.a))
        }
}
