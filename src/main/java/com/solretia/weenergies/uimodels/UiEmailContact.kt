/*
 * Email contact entry whose list id prefixes contactId with "Email:", so contactId 42 gives
 * "Email:42".
 */
package com.solretia.weenergies.uimodels

data class UiEmailContact(
    override val contactId: String,
    override val isSelected: Boolean,
    override val contactInfo: String,
    override val isEditable: Boolean,
    override val isDeletable: Boolean,
    override val isEnabled: Boolean
) : UiContactInfo() {
    override val id: String = "Email:$contactId"
}
