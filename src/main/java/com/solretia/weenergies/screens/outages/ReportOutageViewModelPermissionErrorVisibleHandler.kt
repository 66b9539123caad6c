/*
 * Passes the permission-error visibility flag through unchanged, wrapped as a UI success value.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess

object ReportOutageViewModelPermissionErrorVisibleHandler :
  (Boolean) -> Either<UIError, Boolean> {
  override fun invoke(it: Boolean): Either<UIError, Boolean> = it.uiModelSuccess
}
