/*
 * Wraps getDataModel as a function object that turns the Retrofit Result of a stop-service
 * eligibility call into Either<DataError, StopServiceEligibleResponse>. That is the input type
 * EligibilityTransformSuccess accepts.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModel
import com.solretia.weenergies.models.StopServiceEligibleResponse
import retrofit2.adapter.rxjava2.Result

object EligibilityResultMapper : (Result<StopServiceEligibleResponse>) -> Either<DataError, StopServiceEligibleResponse> {

    override fun invoke(inputValue: Result<StopServiceEligibleResponse>): Either<DataError, StopServiceEligibleResponse> {
        return getDataModel(inputValue)
    }
}
