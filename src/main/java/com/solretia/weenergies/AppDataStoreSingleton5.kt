/*
 * Subclasses Kodein's TypeReference so ManageServiceCardDataStoreImpl survives erasure as a type
 * token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ManageServiceCardDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton5 : TypeReference<ManageServiceCardDataStoreImpl>()
