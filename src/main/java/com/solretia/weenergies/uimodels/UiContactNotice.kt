/*
 * Notice row in the contact list; its id is the resource's toString().
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class UiContactNotice(val textResource: StringResource) : UiContact() {
    override val id: String = textResource.toString()
}
