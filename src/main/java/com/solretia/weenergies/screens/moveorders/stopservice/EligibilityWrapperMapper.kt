/*
 * Applies EligibilityListProcessing to a successful eligibility result and passes errors through
 * unchanged; because map skips the error side, the list is published to the view model only on
 * success.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.StopServiceEligibleResult

class EligibilityWrapperMapper(private val viewModel: StopServiceViewModel) :
    (Either<DataError, List<StopServiceEligibleResult>>) -> Either<DataError, Boolean> by { wrapper: Either<DataError, List<StopServiceEligibleResult>> ->

        wrapper.map(EligibilityListProcessing(viewModel))
    }
