/*
 * Wraps the PO box visibility flag unchanged as a UI success, so both true and false pass straight
 * through.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object PoBoxVisibilityMapper : (Boolean) -> Either<UIError, Boolean> {
	override fun invoke(showPoBox: Boolean): Either<UIError, Boolean> = showPoBox.getUiModelSuccess()
}
