/*
 * Turns an eligibility Either into a Single of the flattened result list, a return shape that fits
 * RxJava's flatMap. A Right is unwrapped and sent through EligibleResultsMapper. A Left keeps its
 * DataError and is re-wrapped unchanged, so errors skip the mapping entirely.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.StopServiceEligibleResponse
import com.solretia.weenergies.models.StopServiceEligibleResult
import io.reactivex.Single
import io.reactivex.SingleSource

class EligibilityTransformSuccess : (Either<DataError, StopServiceEligibleResponse>) -> SingleSource<out Either<DataError, List<StopServiceEligibleResult>>> {

    override fun invoke(
        eligibilityResult: Either<DataError, StopServiceEligibleResponse>
    ): io.reactivex.SingleSource<out Either<DataError, List<StopServiceEligibleResult>>> {
        return when(eligibilityResult) {
            is Either.Right -> {
                Single.just(eligibilityResult.b).map { it -> EligibleResultsMapper(it) }
            }
            is Either.Left -> {
                Single.just(Either.left(eligibilityResult.a))
            }
        }
    }
}
