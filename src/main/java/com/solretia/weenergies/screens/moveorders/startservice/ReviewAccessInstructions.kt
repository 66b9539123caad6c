/*
 * Chooses the access-instructions text for the review screen. Entered text is shown as is, and a
 * default resource is used when nothing was entered.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.utils.StringResource

val ReviewAccessInstructions: (String) -> Either<UIError, StringResource> = {
    if (it.trim().isEmpty()) {
        // Whitespace-only input such as "   " trims to empty, so it also gets the default.
        StringResource(R.string.stop_service_review_access_instructions_default).getUiModelSuccess()
    } else {
        // The untrimmed original is wrapped, so surrounding spaces are kept.
        StringResource.wrap(it).getUiModelSuccess()
    }
}
