package com.solretia.weenergies

import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

/**
 * Unit key: one stored Result holding the entire String-to-Double map.
 */
@Suppress("ClassName")
typealias DoubleMapCacheRef = PrivateDataStoreCache<Unit, Result<Map<String, Double>>>

class `WeEnergiesApplicationKt$createAppModule$memCacheModule$1$invoke$$inlined$bind$default$8` : TypeReference<DoubleMapCacheRef>()
