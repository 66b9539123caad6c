/*
 * Kodein type token that lets the container resolve OutageDataStore.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.OutageDataStore
import org.kodein.di.TypeReference

internal class OutageDataStoreTypeRef : TypeReference<OutageDataStore>()
