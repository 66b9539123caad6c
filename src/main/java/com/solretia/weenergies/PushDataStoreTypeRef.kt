/*
 * Kodein type token that lets the container resolve PushDataStore.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.PushDataStore
import org.kodein.di.TypeReference

internal class PushDataStoreTypeRef : TypeReference<PushDataStore>()
