/*
 * Converts a Boolean save-validity result into a UI result. On Right, the Boolean goes through
 * getUiModelSuccess unchanged.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object IsValidForSaveMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {

	override fun invoke(either: Either<DataError, Boolean>): Either<UIError, Boolean> =
			when (either) {
				is Either.Right -> getUiModelSuccess(either.b)
				is Either.Left -> getUiModelError(
						when {
							// Only DataError.NoInternetConnection becomes UIError.NoInternet.
							// Every other DataError becomes UIError.General, so the screen needs
							// to handle just these two cases.
							either.a is DataError.NoInternetConnection && UIError.General is UIError.General -> UIError.NoInternet
							else -> UIError.General
						}
				)
			}
}
