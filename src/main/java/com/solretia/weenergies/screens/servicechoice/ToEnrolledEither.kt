/*
 * Reduces a status fetch to whether the account is already enrolled, through ToIsEnrolled; a data
 * error is carried through untouched.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceChoiceStatus

internal object ToEnrolledEither : (Either<DataError, ServiceChoiceStatus>) -> Either<DataError, Boolean> {
    override fun invoke(
        it: Either<DataError, ServiceChoiceStatus>,
    ): Either<DataError, Boolean> {
        return it.map(ToIsEnrolled)
    }
}
