/*
 * Subclassing TypeReference keeps the full generic type, a String-keyed PrivateDataStoreCache of
 * Result<GetAccountResponse>, visible to Kodein at runtime.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.GetAccountResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

class WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_20InvokeInlinedInstanceDefault4 : TypeReference<PrivateDataStoreCache<String, Result<GetAccountResponse>>>()
