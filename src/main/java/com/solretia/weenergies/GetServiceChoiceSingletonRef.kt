package com.solretia.weenergies

import com.solretia.weenergies.models.GetServiceChoiceResponse
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

/**
 * String-keyed view of bare GetServiceChoiceResponse values, without the Result wrapper of
 * GetServiceChoiceCacheRef.
 */
@Suppress("ClassName")
typealias GetServiceChoiceSingletonRef = SuccessOnlyCache<String, GetServiceChoiceResponse>

class `WeEnergiesApplicationKt$createAppModule$memCacheModule$1$invoke$$inlined$singleton$default$10` : TypeReference<GetServiceChoiceSingletonRef>()
