/*
 * Wraps the chosen contact method in a UI success model without changing it, so this mapper never
 * yields an error.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object SelectedContactMethodMapper : (ServiceChoiceContactMethod) -> Either<UIError, ServiceChoiceContactMethod> {

    override fun invoke(it: ServiceChoiceContactMethod): Either<UIError, ServiceChoiceContactMethod> {
        val uiModel = getUiModelSuccess(it)

        return uiModel
    }
}
