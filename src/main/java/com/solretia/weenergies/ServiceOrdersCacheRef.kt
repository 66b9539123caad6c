package com.solretia.weenergies

import com.solretia.weenergies.models.ServiceOrdersResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

/**
 * One Result per String key; a failed call's Result fits the value type too.
 */
@Suppress("ClassName")
typealias ServiceOrdersCacheRef = PrivateDataStoreCache<String, Result<ServiceOrdersResponse>>

class `WeEnergiesApplicationKt$createAppModule$memCacheModule$1$invoke$$inlined$bind$default$17` : TypeReference<ServiceOrdersCacheRef>()
