/*
 * A selectable voice contact entry whose flags say whether it can be edited, deleted or used.
 */
package com.solretia.weenergies.uimodels

data class UiVoiceContact(
    override val contactId: String,
    override val isSelected: Boolean,
    override val contactInfo: String,
    override val isEditable: Boolean,
    override val isDeletable: Boolean,
    override val isEnabled: Boolean
) : UiContactInfo() {
    /**
     * The Voice prefix keeps this id apart from a phone contact sharing the same contactId.
     */
    override val id: String = "Voice:$contactId"
}
