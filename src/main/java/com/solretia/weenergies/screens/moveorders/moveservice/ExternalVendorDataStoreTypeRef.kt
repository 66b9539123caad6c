/*
 * Kodein type reference to ExternalVendorDataStore, resolved by MoveServiceViewModelBinding for
 * externalVendorDataStore.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.datastore.ExternalVendorDataStore
import org.kodein.di.TypeReference

class ExternalVendorDataStoreTypeRef : TypeReference<ExternalVendorDataStore>()
