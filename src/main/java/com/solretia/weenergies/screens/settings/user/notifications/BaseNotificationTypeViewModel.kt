package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.NotificationContact
import com.solretia.weenergies.models.NotificationContactRequest

/**
 * The request's contactId comes from contactSequenceNumber, not from any other id field.
 */
private fun NotificationContact.toRequest() =
    NotificationContactRequest(channel = channel, contactId = contactSequenceNumber)
