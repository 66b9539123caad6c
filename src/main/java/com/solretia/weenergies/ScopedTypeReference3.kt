package com.solretia.weenergies

import org.kodein.di.TypeReference

/**
 * Only Any is captured here; no specific type is distinguished.
 */
@Suppress("ClassName")
class `WeEnergiesApplicationKt$createAppModule$memCacheModule$1$invoke$$inlined$scoped$3` : TypeReference<Any>()
