/*
 * Turns a loaded account result into its label by mapping only the Right side through
 * AccountNicknameFallback, so a Left DataError passes through unchanged.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

internal object AccountNicknameMapper : (Either<DataError, Account>) -> Either<DataError, String> {
    override fun invoke(it: Either<DataError, Account>): Either<DataError, String> = it.map(
        AccountNicknameFallback
    )
}
