/*
 * Defines a Kodein binding body that gives a SuccessOnlyCache of Bills keyed by a String and two
 * ZonedDateTime values, backed by a MemCache of Retrofit Result wrappers.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.Bills
import com.solretia.weenergies.storage.memory.MemCache
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import com.solretia.weenergies.storage.memory.asSuccessOnlyCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result

/**
 * Triple compares all three parts, and ZonedDateTime equality includes the zone, so the same
 * instant written in another zone is a different key.
 */
internal val BillsCache: NoArgSimpleBindingKodein<*>.() -> SuccessOnlyCache<Triple<String, ZonedDateTime, ZonedDateTime>, Bills> = {
    MemCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Bills>>().asSuccessOnlyCache()
}
