/*
 * An edit-profile row outside ClickableListItem, holding label and body string ids.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.StringRes

data class DescriptionListItem(@StringRes val label: Int, @StringRes val body: Int) : EditProfileListItem()
