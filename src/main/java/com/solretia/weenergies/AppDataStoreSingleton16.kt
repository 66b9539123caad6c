/*
 * Subclasses Kodein's TypeReference so ProfileDataStoreImpl survives erasure as a type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ProfileDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton16 : TypeReference<ProfileDataStoreImpl>()
