/*
 * Names the String-keyed cache of Result-wrapped account preferences and a type token that keeps
 * its generic arguments for dependency lookup.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.AccountPreferences
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias AccountPreferencesCacheRef = PrivateDataStoreCache<String, Result<AccountPreferences>>

class AccountPreferencesCacheRefType : TypeReference<AccountPreferencesCacheRef>()
