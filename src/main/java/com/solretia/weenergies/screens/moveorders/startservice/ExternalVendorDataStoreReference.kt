/*
 * Subclassing Kodein's TypeReference captures ExternalVendorDataStore as a type token for binding
 * and retrieval.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.datastore.ExternalVendorDataStore
import org.kodein.di.TypeReference

class ExternalVendorDataStoreReference: TypeReference<ExternalVendorDataStore>()
