/*
 * Captures, for Kodein, a cache of Result<AccountKeysResponse> keyed by Unit. Because Unit has a
 * single value, the cache can hold at most one entry.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.AccountKeysResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

/**
 * Captures the AccountService type as a token for Kodein dependency lookups.
 */
internal class ProfileDataStoreAccountKeysCacheTypeRef :
    TypeReference<PrivateDataStoreCache<Unit, Result<AccountKeysResponse>>>()
