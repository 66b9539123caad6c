/*
 * Captures ProfileDataStore as a runtime-readable generic supertype for Kodein type lookups.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.ProfileDataStore
import org.kodein.di.TypeReference

class ProfileDataStoreTypeReference: TypeReference<ProfileDataStore>()
