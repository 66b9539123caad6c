/*
 * Wraps the enabled flag in a data-layer Either through getDataModelSuccess. This mapper has no
 * error branch, so every input, true or false, goes through.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

object MailingAddressNextButtonEnabledToDataResult : (Boolean) -> Either<DataError, Boolean> {
    override fun invoke(enabled: Boolean): Either<DataError, Boolean> = enabled.getDataModelSuccess()
}
