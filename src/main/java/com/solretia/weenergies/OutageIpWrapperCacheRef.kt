/*
 * Names the String-keyed cache of Result-wrapped OutageIpWrapper values and the type token used to
 * bind it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.OutageIpWrapper
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias OutageIpWrapperCacheRef = PrivateDataStoreCache<String, Result<OutageIpWrapper>>

class OutageIpWrapperCacheRefType : TypeReference<OutageIpWrapperCacheRef>()
