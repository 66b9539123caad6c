/*
 * Wraps one email address as a tappable edit-profile row. The address is the label, a fixed email
 * title is the description, and the action passes this same item to editEmail.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class EmailListItem(
  val id: Int,
  val email: StringResource,
  val isPrimary: Boolean = false
) : ClickableListItem() {
  override val label = email
  override val description: StringResource = StringResource(R.string.edit_profile_email_title)
  /**
   * Only a primary email shows the primary-account text; with the default isPrimary = false, the
   * detail stays StringResource.EMPTY.
   */
  override val detail: StringResource = if (isPrimary) StringResource(R.string.edit_profile_primary_account) else StringResource.EMPTY
  override val style = Style.CONTACT
  override val action: (EditProfileActions) -> Unit = { editProfileActions ->
    editProfileActions.editEmail(this)
  }
  override val imageDescription: Int = 0
}
