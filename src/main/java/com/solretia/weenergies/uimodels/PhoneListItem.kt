/*
 * Wraps a phone number as a clickable contact row labelled with the number itself. Clicking it
 * hands this entry to the edit-profile actions for editing.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class PhoneListItem(
        val id: Int,
        val phoneNumber: StringResource
): ClickableListItem() {

    override val label = phoneNumber
    override val detail = StringResource.EMPTY
    override val style = Style.CONTACT
    override val description = StringResource(R.string.edit_profile_phone_title)
    /**
     * Only this class can set it and nothing here does, so it stays 0.
     */
    override var imageDescription: Int = 0
        private set

    override val action: (EditProfileActions) -> Unit = { actions ->
        actions.editPhone(this)
    }
}
