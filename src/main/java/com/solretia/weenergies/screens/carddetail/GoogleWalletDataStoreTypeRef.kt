/*
 * Captures GoogleWalletDataStore as a generic type token for Kodein binding keys.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.datastore.GoogleWalletDataStore

import org.kodein.di.TypeReference

class GoogleWalletDataStoreTypeRef: TypeReference<GoogleWalletDataStore>()
