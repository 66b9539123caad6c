/*
 * Maps a successful account result to its paper-free flag through the paper-free mapper and leaves
 * any data error untouched; the flag may be null.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

internal object PaperFreeEnabledMapper : (Either<DataError, Account>) -> Either<DataError, Boolean?> {

    override fun invoke(result: Either<DataError, Account>): Either<DataError, Boolean?> =
        result.map(PaperFreeMapper)

}
