/*
 * An edit-profile list spacer whose height variant is DEFAULT or FOOTER.
 */
package com.solretia.weenergies.uimodels

data class SpacerListItem(val size: Size) : EditProfileListItem() {
    enum class Size {
        DEFAULT, FOOTER
    }
}
