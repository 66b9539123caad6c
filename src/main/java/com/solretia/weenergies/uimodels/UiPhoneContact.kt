/*
 * A selectable phone contact entry whose flags say whether it can be edited, deleted or used.
 */
package com.solretia.weenergies.uimodels

data class UiPhoneContact(
    override val contactId: String,
    override val isSelected: Boolean,
    override val contactInfo: String,
    override val isEditable: Boolean,
    override val isDeletable: Boolean,
    override val isEnabled: Boolean
) : UiContactInfo() {
    /**
     * The Phone prefix keeps this id apart from a voice contact sharing the same contactId.
     */
    override val id: String = "Phone:$contactId"
}
