package com.solretia.weenergies

import com.solretia.weenergies.models.AccountKeysResponse
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

/**
 * Unit key with bare AccountKeysResponse values, unlike the Result-wrapped AccountKeysCacheRef.
 */
typealias AccountKeysSingletonRef = SuccessOnlyCache<Unit, AccountKeysResponse>

@Suppress("ClassName")
class `WeEnergiesApplicationKt$createAppModule$memCacheModule$1$invoke$$inlined$singleton$default$1` : TypeReference<AccountKeysSingletonRef>()
