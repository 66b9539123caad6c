/*
 * Loads bill lists and bill PDFs from the bill service and turns each response into an Either of a
 * data error or a plain value. Bill lists go through a cache keyed by account and date range, and
 * results are sorted newest first. PDFs are fetched directly each time, with no caching.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.BillDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModel
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.Bills
import com.solretia.weenergies.service.BillService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.DateTypesSerialization
import com.solretia.weenergies.utils.tripleOf
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result

/**
 * Months of history used when storm mode is off, both as the starting preference and after a
 * reset.
 */
internal const val DEFAULT_MONTHS_TO_LOAD = 13L

class BillsDataStoreImpl(
    private val billService: BillService,
    private val billDetailsCache: PrivateDataStoreCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Bills>>,
    private val dateProvider: DateProvider
) : BillDataStore {

    override fun clearBillsCache() = billDetailsCache.clear()

    override fun getBillPdf(accountId: String, billPdfId: String): Single<Either<DataError, String>> =
        billService.getBillPdf(accountId, billPdfId)
            .map { it.dataModel }
            .flatMap {
                // An error passes through unchanged, and a PDF without base64 content becomes a
                // successful empty string.
                when (it) {
                    is Either.Left -> Single.just(Either.left(it.a))
                    is Either.Right -> Single.just(it.b).map { pdf -> pdf.base64String.orEmpty().dataModelSuccess }
                }
            }

    override fun getBills(
        accountId: String,
        isElectricEnrolled: Boolean,
        isGasEnrolled: Boolean,
        months: Long
    ): Single<Either<DataError, List<Bill>>> {
        // Range runs from the start of the day `months` ago to the end of today
        val endDate = dateProvider.now()
            .withHour(23).withMinute(59).withSecond(59).withNano(0)
            .withZoneSameLocal(DateTypesSerialization.defaultWriteZoneId)

        // With months = 13 and a current time of 10:30 on the 15th, endDate is 23:59:59 on the
        // 15th and startDate is 00:00:00 on the 15th thirteen months earlier. Both keep their
        // local fields but move to the default write zone.
        val startDate = endDate.minusMonths(months)
            .withHour(0).withMinute(0).withSecond(0).withNano(0)
            .withZoneSameLocal(DateTypesSerialization.defaultWriteZoneId)

        // The key holds whole-day bounds, so every call on the same day with the same account and
        // month count builds an equal key.
        val key = tripleOf(accountId, startDate, endDate)
        // The service call is handed to the cache as the loader for this key, and clearBillsCache
        // empties what has been stored.
        return billDetailsCache(key) {
            billService.getBills(key.first, key.second, key.third)
        }.map { it.dataModel }.flatMap {
            // A null bills list becomes an empty success, and issueDate ordering puts the newest
            // bill at index 0.
            when (it) {
                is Either.Left -> Single.just(Either.left(it.a))
                is Either.Right -> Single.just(it.b).map { bills ->
                    (bills.bills?.sortedByDescending { it.issueDate } ?: emptyList()).dataModelSuccess
                }
            }
        }
    }
}
