/*
 * Subclasses Kodein's TypeReference so OutageDataStoreImpl survives erasure as a type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.OutageDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton9 : TypeReference<OutageDataStoreImpl>()
