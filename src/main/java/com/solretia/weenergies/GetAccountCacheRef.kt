/*
 * Names the String-keyed cache of Result-wrapped get account responses and the type token used to
 * bind it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.GetAccountResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias GetAccountCacheRef = PrivateDataStoreCache<String, Result<GetAccountResponse>>

class GetAccountCacheRefType : TypeReference<GetAccountCacheRef>()
