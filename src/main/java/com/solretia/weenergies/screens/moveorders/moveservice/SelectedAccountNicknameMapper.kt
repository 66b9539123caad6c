/*
 * Wraps the selected account nickname unchanged as a UI success, with no emptiness check or error
 * branch.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object SelectedAccountNicknameMapper : (String) -> Either<UIError, String> {
	override fun invoke(nickname: String): Either<UIError, String> = nickname.getUiModelSuccess()
}
