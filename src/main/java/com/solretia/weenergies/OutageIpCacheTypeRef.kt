/*
 * Captures the generic type PrivateDataStoreCache keyed by String holding Retrofit Results of
 * OutageIpWrapper, for Kodein.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.OutageIpWrapper
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

internal class OutageIpCacheTypeRef : TypeReference<PrivateDataStoreCache<String, Result<OutageIpWrapper>>>()
