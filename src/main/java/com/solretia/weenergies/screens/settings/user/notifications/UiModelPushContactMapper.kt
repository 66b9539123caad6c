/*
 * Converts a nullable push-contact data result into a UI result that carries a contact in its
 * success case.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.utils.notNull

internal object UiModelPushContactMapper : (Either<DataError, UIPushContact?>) -> Either<UIError, UIPushContact> {

	/**
	 * notNull is given DataError.NoResult as its errorWhenNull value. The when then matches on the
	 * Either it returns and passes a Right's contact to getUiModelSuccess.
	 */
	override fun invoke(either: Either<DataError, UIPushContact?>): Either<UIError, UIPushContact> =
			when (val result = either.notNull(errorWhenNull = DataError.NoResult)) {
				is Either.Right -> getUiModelSuccess(result.b)
				is Either.Left -> getUiModelError(
						when {
							// Only NoInternetConnection maps to UIError.NoInternet. Any other
							// DataError, including NoResult, becomes UIError.General.
							result.a is DataError.NoInternetConnection && UIError.General is UIError.General -> UIError.NoInternet
							else -> UIError.General
						}
				)
			}
}
