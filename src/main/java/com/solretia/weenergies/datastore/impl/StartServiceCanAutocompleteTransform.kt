/*
 * Turns an Either holding a StopServiceCanAutocompleteResponse into a Single of Either<DataError,
 * Boolean>: a Right is mapped through StartCanAutocompleteToEitherSuccess to its canAutoComplete
 * flag, and a Left's DataError is carried into a new Left unchanged.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.StopServiceCanAutocompleteResponse
import io.reactivex.Single
import io.reactivex.SingleSource

class StartServiceCanAutocompleteTransform : (
    Either<DataError, StopServiceCanAutocompleteResponse>
) -> SingleSource<out Either<DataError, Boolean>> {
    override fun invoke(it: Either<DataError, StopServiceCanAutocompleteResponse>): SingleSource<out Either<DataError, Boolean>> = when (it) {
        is Either.Right -> Single.just(it.b)
            .map(
                StartCanAutocompleteToEitherSuccess
            )
        is Either.Left -> Single.just(Either.left(it.a))
    }
}
