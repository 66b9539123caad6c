package com.solretia.weenergies

import org.kodein.di.TypeReference

/**
 * Captured type is Any, so this token carries no narrower type.
 */
@Suppress("ClassName")
class `WeEnergiesApplicationKt$createAppModule$memCacheModule$1$invoke$$inlined$scoped$10` : TypeReference<Any>()
