/*
 * Names a cache of Result-wrapped bills keyed by a string and two ZonedDateTimes; a lookup hits
 * only when all three parts are equal.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.Bills
import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result

typealias BillsCacheRef = PrivateDataStoreCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Bills>>

class BillsCacheRefType : TypeReference<BillsCacheRef>()
