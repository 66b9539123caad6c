/*
 * Subclassing TypeReference keeps the full generic type, a String-keyed PrivateDataStoreCache of
 * Result<StartMarryingResponse>, visible to Kodein at runtime.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.StartMarryingResponse
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

class WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_21InvokeInlinedInstanceDefault3 : TypeReference<PrivateDataStoreCache<String, Result<StartMarryingResponse>>>()
