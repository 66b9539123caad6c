/*
 * Loads bills per account, defaulting to DEFAULT_MONTHS_HISTORY (13) months, fetches a bill PDF as
 * a String and clears cached bills.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either
import com.solretia.weenergies.models.Bill
import io.reactivex.Single

interface BillDataStore {

    fun getBills(
            accountId: String,
            isElectricEnrolled: Boolean,
            isGasEnrolled: Boolean,
            months: Long = DEFAULT_MONTHS_HISTORY
    ): Single<Either<DataError, List<Bill>>>

    fun getBillPdf(accountId: String, billPdfId: String): Single<Either<DataError, String>>

    fun clearBillsCache()
}
