/*
 * An edit-profile list row that shows only a section heading string resource.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.StringRes

data class SectionListItem(@StringRes val title: Int) : EditProfileListItem()
