/*
 * Reduces a stop-service eligibility response to its list of results, wrapped as a success through
 * getDataModelSuccess.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.StopServiceEligibleResponse
import com.solretia.weenergies.models.StopServiceEligibleResult

object EligibleResultsMapper : (StopServiceEligibleResponse) -> Either<DataError, List<StopServiceEligibleResult>> {

    // A missing result list is treated as an empty one
    override fun invoke(resultList: StopServiceEligibleResponse): Either<DataError, List<StopServiceEligibleResult>> {
        // No branch here builds a DataError, so both a null list and an empty one reach callers as
        // a successful empty list.
        return getDataModelSuccess(resultList.stopServiceResult ?: listOf())
    }
}
