/*
 * Receives the confirmation-email send result, of any success type, and discards it, returning
 * Unit.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

internal object SendConfirmationEmailHandler : (Either<DataError, Any?>) -> Unit {
	override fun invoke(@Suppress("UNUSED") either: Either<DataError, Any?>) = Unit
}
