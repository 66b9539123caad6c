/*
 * Maps the poChecked flag to a UI visibility result that is always a success.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

/**
 * (Data) -> UiModel
 */
internal object AutoCompleteVisibilityMapper : (Boolean) -> Either<UIError, Boolean> {
    /**
     * Inverted: true gives false, and false gives true.
     */
    override fun invoke(poChecked: Boolean): Either<UIError, Boolean> = getUiModelSuccess(!poChecked)
}
