/*
 * Applies ServiceChoiceEligibility inside an Either. A status success becomes its isEligible
 * Boolean, and a DataError passes through untouched.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceChoiceStatus

internal object ServiceChoiceEligibilityResult
    : (Either<DataError, ServiceChoiceStatus>) -> Either<DataError, Boolean> {
    override fun invoke(it: Either<DataError, ServiceChoiceStatus>) =
        it.map(ServiceChoiceEligibility)
}
