/*
 * Represents an account group as a clickable contact-style profile row.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getAsResource

data class AccountListItem(val name: String, val count:Int, val customerId: String) : ClickableListItem() {
    override val label = name.getAsResource()

    override val imageDescription = 0

    /**
     * count is passed twice: once to choose the plural form, once as the number shown in it.
     */
    override val detail = StringResource.plural(R.plurals.edit_profile_num_accounts, count, count)

    override val style = Style.CONTACT

    override val description = StringResource(R.string.edit_profile_accounts)

    /**
     * The row passes itself, so editAccount gets its customerId.
     */
    override val action: (EditProfileActions) -> Unit = { actions ->
        actions.editAccount(this)
    }
}
