/*
 * Names the String-keyed cache of Result-wrapped service orders responses and the type token used
 * to bind it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.ServiceOrdersResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias ServiceOrdersCacheRef = PrivateDataStoreCache<String, Result<ServiceOrdersResponse>>

class ServiceOrdersCacheRefType : TypeReference<ServiceOrdersCacheRef>()
