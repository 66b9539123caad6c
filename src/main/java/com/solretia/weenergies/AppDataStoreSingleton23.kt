/*
 * Subclasses Kodein's TypeReference so ExternalVendorDataStoreImpl survives erasure as a type
 * token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ExternalVendorDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton23 : TypeReference<ExternalVendorDataStoreImpl>()
