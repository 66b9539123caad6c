/*
 * Turns a service-choice result into its eligibility flag via IsEligible. Arrow's Either.map
 * leaves a Left DataError unchanged.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceChoiceStatus

internal object EligibilityResultMapper :
    (Either<DataError, ServiceChoiceStatus>) -> Either<DataError, Boolean> {
    override fun invoke(
        it: Either<DataError, ServiceChoiceStatus>
    ): Either<DataError, Boolean> {
        return it.map(IsEligible)
    }
}
