/*
 * Wraps a phone number string unchanged as a UI success through getUiModelSuccess, with no
 * validation or error branch.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object PhoneNumberSuccess : (String) -> Either<UIError, String> {
	override fun invoke(str: String): Either<UIError, String> = str.getUiModelSuccess()
}
