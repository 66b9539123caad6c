/*
 * Builds the submitted-request description resource, giving it the e-mail as an extra argument.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

val RequestSubmittedEmailDescription: (String) -> StringResource = { email ->
    StringResource(R.string.start_service_request_submitted_description, email)
}
