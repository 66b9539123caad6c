/*
 * Kodein type reference that lets MoveServiceViewModelBinding resolve ProfileDataStore.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.datastore.ProfileDataStore
import org.kodein.di.TypeReference

class ProfileDataStoreTypeRef : TypeReference<ProfileDataStore>()
