/*
 * Captures ServiceChoiceDataStoreImpl as a Kodein type token by subclassing TypeReference with it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ServiceChoiceDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton19 : TypeReference<ServiceChoiceDataStoreImpl>()
