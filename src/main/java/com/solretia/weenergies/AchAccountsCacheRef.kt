/*
 * Names the Unit-keyed cache of Result-wrapped ACH accounts, which can hold one entry, plus its
 * type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.AchAccounts
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias AchAccountsCacheRef = PrivateDataStoreCache<Unit, Result<AchAccounts>>

class AchAccountsCacheRefType : TypeReference<AchAccountsCacheRef>()
