/*
 * Captures the ProfileService type as a token for Kodein dependency lookups.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ProfileService
import org.kodein.di.TypeReference

internal class ProfileDataStoreProfileServiceTypeRef : TypeReference<ProfileService>()
