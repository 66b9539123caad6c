/*
 * Captures, for Kodein, the cache type that maps a String key to a Retrofit Result holding
 * AccountPreferences. A subclass is used so the nested generic arguments survive erasure.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.AccountPreferences
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

internal class ContactMethodsDataStoreAccountPreferencesCacheTypeRef :
    TypeReference<PrivateDataStoreCache<String, Result<AccountPreferences>>>()
