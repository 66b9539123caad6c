/*
 * Wraps the mailing address validity flag as a successful data result, so false is still a
 * success.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess

object MailingAddressValidToDataResult : (Boolean) -> Either<DataError, Boolean> by { valid: Boolean ->
    valid.dataModelSuccess
}
