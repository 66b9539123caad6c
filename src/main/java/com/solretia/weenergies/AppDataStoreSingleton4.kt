/*
 * Captures ServiceAppointmentsCardDataStoreImpl as a Kodein type token by subclassing
 * TypeReference with that argument.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ServiceAppointmentsCardDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton4 : TypeReference<ServiceAppointmentsCardDataStoreImpl>()
