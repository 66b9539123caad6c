/*
 * A push contact row for a UiContact list, holding enable state and a user-change flag.
 */
package com.solretia.weenergies.uimodels

data class UIPushContact(
    val contactId: String,
    val isEnabled: Boolean,
    val contactInfo: String,
    val changedByUser: Boolean = false,

    ) :
    UiContact() {
    override val id: String = "Push:$contactId"
}
