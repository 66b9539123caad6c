/*
 * Turns a data-layer Either holding the PO box number error-visibility flag into a UI Either. A
 * Right keeps its Boolean as a UI success, and a Left becomes a UIError through getUiModelError.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object PoBoxNumberErrorVisibilityMapper :
	(Either<DataError, Boolean>) -> Either<UIError, Boolean> {
	/**
	 * Example: Right(true) gives a UI success of true, Left(NoInternetConnection) gives
	 * NoInternet, and any other DataError gives General.
	 */
	override fun invoke(either: Either<DataError, Boolean>): Either<UIError, Boolean> = when (either) {
		is Either.Left -> {
			// A missing connection gets its own error, anything else is a general one
			val error: UIError = if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
			error.getUiModelError()
		}
		is Either.Right -> either.b.getUiModelSuccess()
	}
}
