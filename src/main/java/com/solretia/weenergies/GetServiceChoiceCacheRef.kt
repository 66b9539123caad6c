/*
 * Names the String-keyed cache of Result-wrapped service choice responses, plus a type token that
 * keeps its generic arguments for injection.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.GetServiceChoiceResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias GetServiceChoiceCacheRef = PrivateDataStoreCache<String, Result<GetServiceChoiceResponse>>

class GetServiceChoiceCacheRefType : TypeReference<GetServiceChoiceCacheRef>()
