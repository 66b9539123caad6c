/*
 * Turns an email result into the request-submitted message. A Right email is formatted through
 * RequestSubmittedEmailMessage, while a Left UIError passes through unchanged.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource

internal object RequestSubmittedEmailMapper
	: (Either<UIError, String>) -> Either<UIError, StringResource> {
	override fun invoke(email: Either<UIError, String>): Either<UIError, StringResource> =
		email.map(RequestSubmittedEmailMessage)
}
