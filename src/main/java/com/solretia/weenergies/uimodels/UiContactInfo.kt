/*
 * Sealed contact entry adding a contactId, the contact text, and selected, editable, deletable and
 * enabled flags.
 */
package com.solretia.weenergies.uimodels

sealed class UiContactInfo : UiContact() {
    abstract val contactId: String
    abstract val isSelected: Boolean
    abstract val contactInfo: String
    abstract val isEditable: Boolean
    abstract val isDeletable: Boolean
    abstract val isEnabled: Boolean
}
