/*
 * Returns the nickname unchanged, wrapped by getUiModelSuccess as the screen's Either result; no
 * check is made on it.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

object StopServiceSelectedAccountNickname : (String) -> Either<UIError, String> {
    override fun invoke(nickName: String): Either<UIError, String> = nickName.getUiModelSuccess()
}
