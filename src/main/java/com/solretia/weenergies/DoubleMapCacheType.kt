/*
 * Kodein type token for a Unit-keyed SuccessOnlyCache holding a String-to-Double map.
 */
package com.solretia.weenergies

import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

class DoubleMapCacheType : TypeReference<SuccessOnlyCache<Unit, Map<String, Double>>>()
