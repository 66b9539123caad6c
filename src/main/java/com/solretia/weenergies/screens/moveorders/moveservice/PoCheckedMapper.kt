/*
 * Wraps the PO checkbox state unchanged as a UI success, with no error branch for either value.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object PoCheckedMapper : (Boolean) -> Either<UIError, Boolean> {
	override fun invoke(poChecked: Boolean): Either<UIError, Boolean> = poChecked.getUiModelSuccess()
}
