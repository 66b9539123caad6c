/*
 * Turns an Either holding a StartMarryingResponse into a Single of Either<DataError,
 * MarryingStatus>: a Right is run through StartMarryingResponseToStatus, which combines flags over
 * its field orders, and a Left's DataError is passed on in a fresh Left.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.StartMarryingResponse
import io.reactivex.Single
import io.reactivex.SingleSource

class StartServiceStatusTransform : (
    Either<DataError, StartMarryingResponse>
) -> SingleSource<out Either<DataError, MarryingStatus>> {

    override fun invoke(it: Either<DataError, StartMarryingResponse>): SingleSource<out Either<DataError, MarryingStatus>> = when (it) {
        is Either.Right -> Single.just(it.b)
            .map(
                StartMarryingResponseToStatus
            )
        is Either.Left -> Single.just(Either.left(it.a))
    }
}
