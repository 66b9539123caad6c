/*
 * Captures, for Kodein, the cache type whose single Unit key maps to a Retrofit Result wrapping a
 * Map of String to Double.
 */
package com.solretia.weenergies

import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

internal class PaymentMethodsDataStoreUnitResultMapCacheTypeRef :
    TypeReference<PrivateDataStoreCache<Unit, Result<Map<String, Double>>>>()
