package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.StopServiceCanAutocompleteResponse
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Reduces the stop-service autocomplete response to a Boolean. Errors are forwarded unchanged, and
 * only successes reach StopServiceCanAutocompleteMapper.
 */
class StopServiceCanAutocompleteTransform : (
    Either<DataError, StopServiceCanAutocompleteResponse>
) -> SingleSource<out Either<DataError, Boolean>> {
    override fun invoke(it: Either<DataError, StopServiceCanAutocompleteResponse>): SingleSource<out Either<DataError, Boolean>> = when (it) {
        is Either.Right -> Single.just(it.b)
            .map(
                StopServiceCanAutocompleteMapper
            )
        is Either.Left -> Single.just(Either.left(it.a))
    }
}
