/*
 * Handles one stream step for service dates: a Right has its ServiceDates re-wrapped through
 * ServiceDatesToEitherSuccess inside a Single, while a Left is rebuilt as a new Left holding the
 * same DataError.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceDates
import io.reactivex.Single
import io.reactivex.SingleSource

class StartPremiseServiceDatesTransform : (
    Either<DataError, ServiceDates>
) -> SingleSource<out Either<DataError, ServiceDates>> {

    override fun invoke(it: Either<DataError, ServiceDates>):
            SingleSource<out Either<DataError, ServiceDates>> =
        when (it) {
            is Either.Right -> Single.just(it.b)
                .map(
                    ServiceDatesToEitherSuccess
                )
            is Either.Left -> Single.just(Either.left(it.a))
        }
}
