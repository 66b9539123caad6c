/*
 * Wraps a phone number string as a string resource through getAsResource and returns it as a UI
 * success, so this mapper never produces an error.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getAsResource

internal object PhoneNumberTextMapper : (String) -> Either<UIError, StringResource> {

    override fun invoke(it: String): Either<UIError, StringResource> {
        val uiText = it.getAsResource()

        return getUiModelSuccess(uiText)
    }
}
