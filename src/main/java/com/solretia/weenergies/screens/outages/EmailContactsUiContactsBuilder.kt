/*
 * Builds the email contact list UI model by delegating to toUiEmailContacts. Its inputs are the
 * available contact methods, the contacts already enabled, an optional update flag and an optional
 * set of updated numbers.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationContact
import com.solretia.weenergies.uimodels.UiContactList
import com.solretia.weenergies.uimodels.toUiEmailContacts

internal class EmailContactsUiContactsBuilder(
    private val viewModel: OutageUpToDateViewModel,
) : (
    List<ContactMethod>,
    List<NotificationContact>,
    Boolean?,
    Set<String>?,
) -> UiContactList {
    /**
     * The preference type is read from the view model at call time and passed last. The two
     * nullable arguments are forwarded as they are, nulls included.
     */
    override fun invoke(
        contactMethods: List<ContactMethod>,
        enabledContactMethods: List<NotificationContact>,
        hasUpdates: Boolean?,
        updatedNumbers: Set<String>?,
    ) = contactMethods.toUiEmailContacts(
        enabledContactMethods,
        hasUpdates,
        updatedNumbers,
        viewModel.type,
    )
}
