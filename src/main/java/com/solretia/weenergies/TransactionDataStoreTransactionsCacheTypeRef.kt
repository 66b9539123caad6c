/*
 * Captures, for Kodein, a transactions cache keyed by a Triple of a String and two ZonedDateTimes.
 * Triple equality compares each component, and ZonedDateTime equality also compares the zone. So
 * the same instants given in UTC and in another zone form two separate cache keys.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.Transactions
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result

internal class TransactionDataStoreTransactionsCacheTypeRef :
    TypeReference<PrivateDataStoreCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Transactions>>>()
