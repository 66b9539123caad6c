/*
 * Maps a successful e-mail address to the submitted-request description. An incoming UIError
 * passes through map unchanged.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

val RequestSubmittedEmail: (Either<UIError, String>) -> Either<UIError, StringResource> = {
    it.map(RequestSubmittedEmailDescription)
}
