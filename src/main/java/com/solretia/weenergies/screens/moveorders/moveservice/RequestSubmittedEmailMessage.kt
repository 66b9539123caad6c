/*
 * Builds the request-submitted string resource, passing the email as the argument to
 * move_service_request_submitted.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

internal object RequestSubmittedEmailMessage : (String) -> StringResource {
	override fun invoke(email: String): StringResource =
		StringResource(R.string.move_service_request_submitted, email)
}
