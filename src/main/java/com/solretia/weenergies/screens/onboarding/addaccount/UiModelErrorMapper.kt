/*
 * Converts a UIError into an Either of UIError or AttachedProfile through getUiModelError, which
 * runs after the attempt-limit check in the add-profile error path.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.models.AttachedProfile

internal object UiModelErrorMapper : (UIError) -> Either<UIError, AttachedProfile> {
    override fun invoke(it: UIError) = it.getUiModelError()
}
