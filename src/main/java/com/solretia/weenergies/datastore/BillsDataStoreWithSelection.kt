package com.solretia.weenergies.datastore

import arrow.core.Either
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Extends BillDataStore with selection state as flowables; errors are emitted as Left values.
 */
interface BillsDataStoreWithSelection : BillDataStore {
    fun broadcastSelectedAccount(): Completable

    // Index of the currently selected bill, updated through [selectBill].
    val selectedBillIndex: Flowable<Either<DataError, Int>>

    // Number of bill months to load.
    val billMonthsNumberLoadPreference: Flowable<Either<DataError, Long>>

    //This Variable to store the AccountDataStore
    val accountDataStore: AccountsDataStore

    fun selectBill(index: Int)

    fun loadMoreMonths()

    fun resetMonths()
}
