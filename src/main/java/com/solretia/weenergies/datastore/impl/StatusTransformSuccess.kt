/*
 * Turns a MarryingResponse Either into a Single of MarryingStatus, a return shape that fits
 * RxJava's flatMap. A Right goes through StatusMapper, while a Left keeps its DataError and is
 * re-wrapped without mapping.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.MarryingResponse
import com.solretia.weenergies.models.MarryingStatus
import io.reactivex.Single
import io.reactivex.SingleSource

class StatusTransformSuccess : (Either<DataError, MarryingResponse>) -> SingleSource<out Either<DataError, MarryingStatus>> {

    override fun invoke(
        eligibilityResult: Either<DataError, MarryingResponse>
    ): io.reactivex.SingleSource<out Either<DataError, MarryingStatus>> {
        return when(eligibilityResult) {
            is Either.Right -> {
                Single.just(eligibilityResult.b).map { it -> StatusMapper(it) }
            }
            is Either.Left -> {
                Single.just(Either.left(eligibilityResult.a))
            }
        }
    }
}
