/*
 * Turns an account lookup result into an enrollment flag and leaves any DataError untouched.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

/**
 * Transforms the account to the enrollment result.
 */
object IsEnrolledResult : (Either<DataError, Account>) -> Either<DataError, Boolean> {
    /**
     * A Right is mapped through IsEnrolledAccount, and a Left passes through as is.
     */
    override fun invoke(it: Either<DataError, Account>): Either<DataError, Boolean> =
        it.map(IsEnrolledAccount)
}
