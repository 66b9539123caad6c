package com.solretia.weenergies

import com.solretia.weenergies.models.ContactMethods
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

/**
 * Unit key allows exactly one stored ContactMethods Result for the whole cache.
 */
@Suppress("ClassName")
typealias ContactMethodsCacheRef = PrivateDataStoreCache<Unit, Result<ContactMethods>>

class `WeEnergiesApplicationKt$createAppModule$memCacheModule$1$invoke$$inlined$bind$default$5` : TypeReference<ContactMethodsCacheRef>()
