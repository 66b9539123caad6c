/*
 * Captures ContactUpdateReminderDataStoreImpl as a Kodein type token by subclassing TypeReference
 * with that argument.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ContactUpdateReminderDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton24 : TypeReference<ContactUpdateReminderDataStoreImpl>()
