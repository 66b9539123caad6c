/*
 * Names the String-keyed success-only cache of service choice responses, which are not wrapped in
 * Result, and its type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.GetServiceChoiceResponse
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

typealias GetServiceChoiceSingletonRef = SuccessOnlyCache<String, GetServiceChoiceResponse>

class GetServiceChoiceSingletonRefType : TypeReference<GetServiceChoiceSingletonRef>()
