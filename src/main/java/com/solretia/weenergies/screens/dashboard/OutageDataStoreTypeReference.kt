/*
 * Captures OutageDataStore as a runtime-readable generic supertype for Kodein type lookups.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.OutageDataStore
import org.kodein.di.TypeReference

class OutageDataStoreTypeReference: TypeReference<OutageDataStore>()
