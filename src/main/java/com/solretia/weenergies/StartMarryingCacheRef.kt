package com.solretia.weenergies

import com.solretia.weenergies.models.StartMarryingResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

/**
 * Value type differs from MarryingCacheRef, so Kodein resolves the two bindings separately.
 */
@Suppress("ClassName")
typealias StartMarryingCacheRef = PrivateDataStoreCache<String, Result<StartMarryingResponse>>

class `WeEnergiesApplicationKt$createAppModule$memCacheModule$1$invoke$$inlined$bind$default$16` : TypeReference<StartMarryingCacheRef>()
