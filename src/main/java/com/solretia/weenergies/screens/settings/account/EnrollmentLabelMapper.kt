/*
 * Turns a service-choice result into a drawable id via EnrollmentLabelIcon. Arrow's Either.map
 * leaves a Left DataError unchanged.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceChoiceStatus

internal object EnrollmentLabelMapper :
    (Either<DataError, ServiceChoiceStatus>) -> Either<DataError, Int> {
    override fun invoke(
        it: Either<DataError, ServiceChoiceStatus>
    ): Either<DataError, Int> {
        return it.map(EnrollmentLabelIcon)
    }
}
