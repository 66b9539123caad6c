/*
 * Wraps an email address string as a string resource inside a successful UI model; this path has
 * no error case, so a Left is never produced.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource

internal object ToEmailAddressResource : (String) -> Either<UIError, StringResource> {
    override fun invoke(it: String): Either<UIError, StringResource> {
        return it.asResource.uiModelSuccess
    }
}
