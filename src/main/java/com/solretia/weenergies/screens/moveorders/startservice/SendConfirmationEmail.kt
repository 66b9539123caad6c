package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

// The result of sending the confirmation e-mail is ignored.
val SendConfirmationEmail: (Either<DataError, Any>) -> Unit = {
}
