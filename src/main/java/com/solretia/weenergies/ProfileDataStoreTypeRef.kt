/*
 * Public Kodein type token that lets the container resolve ProfileDataStore.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.ProfileDataStore
import org.kodein.di.TypeReference

class ProfileDataStoreTypeRef : TypeReference<ProfileDataStore>()
