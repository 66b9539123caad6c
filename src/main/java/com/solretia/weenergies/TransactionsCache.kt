/*
 * Defines a Kodein binding body that gives a SuccessOnlyCache of Transactions keyed by a String
 * and two ZonedDateTime values, backed by a SingleValueMemCache of Retrofit Result wrappers.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.Transactions
import com.solretia.weenergies.storage.memory.SingleValueMemCache
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import com.solretia.weenergies.storage.memory.asSuccessOnlyCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result

/**
 * BillsCache uses MemCache for the same key type, but this uses SingleValueMemCache; a key matches
 * only when the String and both ZonedDateTime values, zones included, are equal.
 */
internal val TransactionsCache: NoArgSimpleBindingKodein<*>.() -> SuccessOnlyCache<Triple<String, ZonedDateTime, ZonedDateTime>, Transactions> = {
    SingleValueMemCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Transactions>>()
        .asSuccessOnlyCache()
}
