/*
 * Accepts an account-value result, either error or success, and discards it, returning Unit.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

internal object AccountValueResultHandler : (Either<DataError, Unit>) -> Unit {
	override fun invoke(either: Either<DataError, Unit>) = Unit
}
