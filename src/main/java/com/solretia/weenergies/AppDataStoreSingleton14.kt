/*
 * Subclasses Kodein's TypeReference so ContactMethodsDataStoreImpl survives erasure as a type
 * token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ContactMethodsDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton14 : TypeReference<ContactMethodsDataStoreImpl>()
