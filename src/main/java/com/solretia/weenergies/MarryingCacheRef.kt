/*
 * Names the String-keyed cache of Result-wrapped MarryingResponse values and the type token used
 * to bind it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.MarryingResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias MarryingCacheRef = PrivateDataStoreCache<String, Result<MarryingResponse>>

class MarryingCacheRefType : TypeReference<MarryingCacheRef>()
