package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

/**
 * Function to create a uiModel that can show autocomplete layout
 */
object AutoCompleteVisibility : (Boolean) -> Either<UIError, Boolean> {

    /**
     * Inverted, so autocomplete is shown only when the address is not a PO box. The result is
     * never an error.
     */
    override fun invoke(isPoBox: Boolean): Either<UIError, Boolean> =
        (!isPoBox).getUiModelSuccess()
}
