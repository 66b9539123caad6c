/*
 * Edit result for a phone contact with code 1, holding both a contactId and a uiContactId plus the
 * phone delete modal's title and message.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class UiEditPhoneContactResult(
    val contactId: String,
    val uiContactId: String
) : UiEditContactResultWithModal(UiEditContactResult.EDIT_PHONE) {
    override val deleteModalTitleRes = StringResource(R.string.edit_profile_delete_phone)
    override val deleteModalMessageRes = StringResource(R.string.edit_profile_delete_phone_alert)
}
