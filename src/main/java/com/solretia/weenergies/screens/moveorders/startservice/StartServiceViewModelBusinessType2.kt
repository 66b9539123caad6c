/*
 * Passes the business type string to the UI unchanged, wrapped as a success.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

private object StartServiceViewModelBusinessType2 : (String) -> Either<UIError, String> by ::getUiModelSuccess
