/*
 * Names the String-keyed cache of Result-wrapped StartMarryingResponse values and the type token
 * used to bind it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.StartMarryingResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias StartMarryingCacheRef = PrivateDataStoreCache<String, Result<StartMarryingResponse>>

class StartMarryingCacheRefType : TypeReference<StartMarryingCacheRef>()
