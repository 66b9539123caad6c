/*
 * Reduces a successful list of stop-service eligibility results to one Boolean via the list check,
 * leaving any data error unchanged.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.StopServiceEligibleResult

internal val IsStopServiceEligibleLambda: (Either<DataError, List<StopServiceEligibleResult>>) -> Either<DataError, Boolean> = { wrapper ->
    wrapper.map(IsStopServiceEligibleListLambda)
}
