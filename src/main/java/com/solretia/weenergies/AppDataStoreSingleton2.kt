/*
 * Subclasses Kodein's TypeReference so ServiceChoiceCardDataStoreImpl survives erasure as a type
 * token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ServiceChoiceCardDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton2 : TypeReference<ServiceChoiceCardDataStoreImpl>()
