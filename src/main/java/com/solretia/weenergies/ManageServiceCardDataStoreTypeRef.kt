/*
 * Kodein type token that lets the container resolve ManageServiceCardDataStore.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.ManageServiceCardDataStore
import org.kodein.di.TypeReference

internal class ManageServiceCardDataStoreTypeRef : TypeReference<ManageServiceCardDataStore>()
