/*
 * Subclassing TypeReference keeps the whole generic type visible to Kodein: a
 * PrivateDataStoreCache keyed by a Triple of a String and two ZonedDateTime values, holding
 * Result<Transactions>.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.Transactions
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result

class WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_18InvokeInlinedInstanceDefault7 : TypeReference<PrivateDataStoreCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Transactions>>>()
