/*
 * Builds a BillsDataStoreImpl from a Kodein container by pulling in a bill service, a date
 * provider and a bills cache. The cache is looked up by its full generic type plus the tag
 * "Bills", so a binding with exactly that type and tag must be registered, or retrieval fails.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.BillsDataStoreImpl
import com.solretia.weenergies.models.Bills
import com.solretia.weenergies.service.BillService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import com.solretia.weenergies.utils.DateProvider

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import org.threeten.bp.ZonedDateTime

import retrofit2.adapter.rxjava2.Result

object BillsDataStoreFactory : (NoArgSimpleBindingKodein<*>) -> BillsDataStoreImpl {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): BillsDataStoreImpl =
        kodein.let {
            // The cache key is a string with two date-times, the same shape AccountKeyFirstMatcher
            // compares, and each call constructs a fresh instance.
            BillsDataStoreImpl(
                billService = it.instance<BillService>(),
                billDetailsCache = it.instance<PrivateDataStoreCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Bills>>>("Bills"),
                dateProvider = it.instance<DateProvider>()
            )
        }
}
