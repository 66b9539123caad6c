/*
 * Converts a data-layer donation flag result into a UI message for review. The Boolean is first
 * mapped to a string resource through ReviewSalvationArmyMessage. The Either is then rebuilt as a
 * UI model, with data errors sorted into NoInternet or General.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object ReviewSalvationArmyMapper :
	(Either<DataError, Boolean>) -> Either<UIError, StringResource> {
	/**
	 * Example: Right(true) becomes a UI success holding enroll_salvation_army_benefit, while a
	 * Left skips the message step and only has its error classified.
	 */
	override fun invoke(
		wrapper: Either<DataError, Boolean>
	): Either<UIError, StringResource> = wrapper.map(
		ReviewSalvationArmyMessage
	).let { result ->
		when (result) {
			is Either.Left -> {
				// A missing connection gets its own error, anything else is a general one
				val error: UIError = if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
				error.getUiModelError()
			}
			is Either.Right -> result.b.getUiModelSuccess()
		}
	}
}
