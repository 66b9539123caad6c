/*
 * A link-styled row in the edit-profile list; one string id supplies both label and description,
 * and the caller provides the tap action.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class LinkListItem(val linkText: Int, override val action: EditProfileActions.() -> Unit): ClickableListItem() {
    override var imageDescription = 0
    override val label = StringResource(linkText)
    override val detail = StringResource.EMPTY
    override val description = StringResource(linkText)
    override val style = ClickableListItem.Style.LINK
}
