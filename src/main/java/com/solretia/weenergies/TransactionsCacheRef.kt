/*
 * Names a cache of Result-wrapped transactions keyed by a string and two ZonedDateTimes; a lookup
 * hits only when all three are equal.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.Transactions
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result

typealias TransactionsCacheRef = PrivateDataStoreCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Transactions>>

class TransactionsCacheRefType : TypeReference<TransactionsCacheRef>()
