/*
 * Declares the account transaction operations: listing recent transactions, cancelling one by id,
 * and making a payment, each returning a Single holding either a DataError or the result.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either
import com.solretia.weenergies.models.Payment
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.Transaction
import io.reactivex.Single
import org.threeten.bp.LocalDate

/**
 * Every call is keyed by accountKey; getTransactions looks back 13 months when callers omit
 * months.
 */
interface TransactionDataStore {

    /**
     * Fetches [Transaction]s for the given account
     */
    fun getTransactions(
        accountKey: String,
        months: Long = 13
    ): Single<Either<DataError, List<Transaction>>>

    /**
     * Cancels a transaction
     */
    fun cancelTransaction(
        accountKey: String,
        transactionId: String
    ): Single<Either<DataError, Unit>>

    /**
     * Makes a payment
     */
    fun makePayment(
        accountKey: String,
        currency: String,
        amount: Double,
        source: PaymentMethod,
        date: LocalDate,
        isOneTimePayment: Boolean
    ): Single<Either<DataError, Payment>>
}
