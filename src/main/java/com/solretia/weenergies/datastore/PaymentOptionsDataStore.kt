/*
 * Contract for autopay and budget billing: feature flags, status lookups, enroll and unenroll
 * calls, bank account updates, and listing or cancelling scheduled automatic payments. Every call
 * except the two flag checks is keyed by accountId. Each returns a Single of Either with DataError
 * on the left, and calls typed Any give nothing beyond success.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either

import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.models.Transaction

import io.reactivex.Single

interface PaymentOptionsDataStore {

    fun isAutopayFeatureEnabled(): Single<Either<DataError, Boolean>>

    fun isBudgetBillingFeatureEnabled(): Single<Either<DataError, Boolean>>

    fun getAutoPayStatus(accountId: String): Single<Either<DataError, AutopayStatus>>

    /**
     * paymentAccountId names the bank account that autopay should switch to.
     */
    fun updateAutopayBankAccount(
        accountId: String,
        paymentAccountId: String
    ): Single<Either<DataError, Any>>

    /**
     * cancelAutomaticPayments is sent with the unenroll request and chooses whether scheduled
     * payments are cancelled too.
     */
    fun unenrollFromAutopay(
        accountId: String,
        cancelAutomaticPayments: Boolean
    ): Single<Either<DataError, Any>>

    fun enrollInAutoPay(
        accountId: String,
        autopayBankAccount: AutopayBankAccount
    ): Single<Either<DataError, Any>>

    /**
     * Yields Unit, so success carries no data.
     */
    fun cancelScheduledAutomaticPayment(
        accountId: String
    ): Single<Either<DataError, Unit>>

    fun getAutomaticPayments(
        accountId: String
    ): Single<Either<DataError, List<Transaction>>>

    fun getBudgetBillingStatus(
        accountId: String
    ): Single<Either<DataError, BudgetBillingStatus>>

    /**
     * The enrolled budget amount is passed as a Double.
     */
    fun enrollInBudgetBilling(
        accountId: String,
        enrollBudgetAmount: Double
    ): Single<Either<DataError, Any>>

    fun unenrollFromBudgetBilling(
        accountId: String
    ): Single<Either<DataError, Any>>
}
