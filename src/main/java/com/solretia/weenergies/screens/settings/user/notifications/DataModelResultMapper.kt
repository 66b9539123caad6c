/*
 * Passes the push contact from a Right, or null for any Left, to getDataModelSuccess, so the
 * DataError itself is discarded. UiModelPushContactMapper later receives that null and hands
 * DataError.NoResult to notNull as its errorWhenNull value.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.uimodels.UIPushContact

internal object DataModelResultMapper : (Either<DataError, UIPushContact>) -> Either<DataError, UIPushContact?> {

	override fun invoke(either: Either<DataError, UIPushContact>): Either<DataError, UIPushContact?> =
			getDataModelSuccess(value = when (either) {
				is Either.Right -> either.b
				is Either.Left -> null
			})
}
