/*
 * Lifts EnrolledSelector over an Either, so a loaded Account becomes its automatic-payment flag
 * while any DataError passes through untouched.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

internal object EnrolledMapper : (Either<DataError, Account>) -> Either<DataError, Boolean?> {
    override fun invoke(it: Either<DataError, Account>): Either<DataError, Boolean?> {
        return it.map(EnrolledSelector)
    }
}
