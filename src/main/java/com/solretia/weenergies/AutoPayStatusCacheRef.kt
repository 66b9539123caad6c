/*
 * Names the String-keyed cache of Result-wrapped auto pay status responses and the type token used
 * to bind it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.GetAutoPayStatusResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias AutoPayStatusCacheRef = PrivateDataStoreCache<String, Result<GetAutoPayStatusResponse>>

class AutoPayStatusCacheRefType : TypeReference<AutoPayStatusCacheRef>()
