/*
 * Edit result for an email contact with code 2, holding both a contactId and a uiContactId plus
 * the email delete modal's title and message.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class UiEditEmailContactResult(
    val contactId: String,
    val uiContactId: String
) : UiEditContactResultWithModal(UiEditContactResult.EDIT_EMAIL) {
    override val deleteModalTitleRes = StringResource(R.string.edit_profile_delete_email)
    override val deleteModalMessageRes = StringResource(R.string.edit_profile_delete_email_alert)
}
