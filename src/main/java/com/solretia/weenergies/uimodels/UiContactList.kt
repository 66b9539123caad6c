package com.solretia.weenergies.uimodels

/**
 * @param isToggleVisible Indicates if the toggle should be visible or not.
 */
data class UiContactList(
    val contacts: List<UiContact>,
    var isChecked: Boolean,
    val changedByUser: Boolean = false,
    val isToggleVisible: Boolean
) {
    // Disabled email contacts are left out.
    val editableContacts = contacts.mapNotNull {
        // Every other row is kept, enabled or not, in its original order.
        if ((it is UiEmailContact) && !it.isEnabled) {
            null
        } else {
            it
        }
    }
}
