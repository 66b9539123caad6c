/*
 * Pulls the autopay flag out of a loaded account with AccountAutopayEnrolled, while a Left
 * DataError passes through untouched, so callers see the original error.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

/**
 * Return the currently selected account autopay enrolled status
 */
internal object AutopayEnrolledResult :
    (Either<DataError, Account>) -> Either<DataError, Boolean> {

    override fun invoke(it: Either<DataError, Account>): Either<DataError, Boolean> {
        return it.map(AccountAutopayEnrolled)
    }

}
