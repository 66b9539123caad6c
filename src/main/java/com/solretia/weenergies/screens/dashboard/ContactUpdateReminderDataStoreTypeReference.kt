/*
 * Captures ContactUpdateReminderDataStore as a runtime-readable generic supertype so Kodein can
 * resolve it.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.ContactUpdateReminderDataStore
import org.kodein.di.TypeReference

class ContactUpdateReminderDataStoreTypeReference:
    TypeReference<ContactUpdateReminderDataStore>()
