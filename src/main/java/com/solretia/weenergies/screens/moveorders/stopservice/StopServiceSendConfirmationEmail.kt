package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

/**
 * The send result is dropped, so a failed send is never shown to the user.
 */
object StopServiceSendConfirmationEmail : (Either<DataError, Any>) -> Unit {
    override fun invoke(unit: Either<DataError, Any>) {
        /** Simple action with no user defined outcome */
    }
}
