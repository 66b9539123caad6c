/*
 * Shows autocomplete only while the flag is unchecked: true yields success(false), and false
 * yields success(true).
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

private object StartServiceViewModelAutoCompleteVisibility1 : (Boolean) -> Either<UIError, Boolean> by { poChecked -> getUiModelSuccess(!poChecked) }
