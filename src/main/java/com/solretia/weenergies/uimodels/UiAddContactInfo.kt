/*
 * An add-contact row whose UiContact id is its text resource id as a string.
 */
package com.solretia.weenergies.uimodels

import androidx.annotation.StringRes

data class UiAddContactInfo(@StringRes val textResId: Int) :
    UiContact() {
    override val id: String = "$textResId"
}
