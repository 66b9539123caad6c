/*
 * A contact-styled row that shows a full name built from the full_name resource with first and
 * last name; tapping it calls editName on the EditProfileActions receiver.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class NameListItem(val firstName: String, val lastName: String): ClickableListItem() {
    override var imageDescription = 0
    val name = StringResource(R.string.full_name, firstName, lastName)
    override val label = name
    override val detail = StringResource.EMPTY
    override val style = ClickableListItem.Style.CONTACT
    override val description = StringResource(R.string.edit_profile_personal_info)
    override val action: EditProfileActions.() -> Unit = {
        editName()
    }
}
