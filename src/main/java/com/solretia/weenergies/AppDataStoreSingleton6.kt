/*
 * Captures ContextualCardDataStoreImpl as a Kodein type token by subclassing TypeReference with
 * it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ContextualCardDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton6 : TypeReference<ContextualCardDataStoreImpl>()
