/*
 * Names the Unit-keyed cache of Result-wrapped account keys responses, which can hold one entry,
 * plus its type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.AccountKeysResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias AccountKeysCacheRef = PrivateDataStoreCache<Unit, Result<AccountKeysResponse>>

class AccountKeysCacheRefType : TypeReference<AccountKeysCacheRef>()
