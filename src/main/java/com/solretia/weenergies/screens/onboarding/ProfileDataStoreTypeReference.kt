/*
 * Type token capturing ProfileDataStore so Kodein lookups keep the full type.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.datastore.ProfileDataStore
import org.kodein.di.TypeReference

internal class ProfileDataStoreTypeReference : TypeReference<ProfileDataStore>()
