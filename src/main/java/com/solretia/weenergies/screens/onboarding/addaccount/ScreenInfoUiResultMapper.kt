/*
 * Lifts a string triple into the UI-layer Either through getUiModelSuccess without inspecting it,
 * so empty strings pass like any other.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

object ScreenInfoUiResultMapper :
    (Triple<String, String, String>) -> Either<UIError, Triple<String, String, String>> {

    override fun invoke(input: Triple<String, String, String>): Either<UIError, Triple<String, String, String>> =
        getUiModelSuccess(model = input)
}
