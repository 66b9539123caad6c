/*
 * Captures the full generic type PrivateDataStoreCache keyed by Unit holding Retrofit Results of
 * AccountKeysResponse, for Kodein lookups.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.AccountKeysResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import kotlin.Unit
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

internal class AccountKeysCacheTypeRef : TypeReference<PrivateDataStoreCache<Unit, Result<AccountKeysResponse>>>()
