/*
 * Captures GoogleWalletDataStore as a runtime-readable generic supertype for Kodein type lookups.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.GoogleWalletDataStore
import org.kodein.di.TypeReference

class GoogleWalletDataStoreTypeReference: TypeReference<GoogleWalletDataStore>()
