/*
 * Contract for managing payment cards and bank accounts: limits, the convenience fee and whether
 * ACH can be added, listing methods, adding a Stripe Card with a nickname or an ACH account, and
 * deleting or fetching one by id. Every call returns a Single of Either with DataError on the
 * left.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either

import com.stripe.android.model.Card
import com.solretia.weenergies.models.AddAchResponse
import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.screens.carddetail.AddBankAccountData

import io.reactivex.Single

interface PaymentMethodsDataStore {

    // Cards Limits/Convenience Fees/Add options
    fun getCardLimit(): Single<Either<DataError, Double>>
    /**
     * Limits and the fee come back as Double amounts with no account argument.
     */
    fun getAchLimit(): Single<Either<DataError, Double>>
    fun getConvenienceFee(): Single<Either<DataError, Double>>
    /**
     * Pairs the yes or no answer with a nullable string, so callers must handle a missing second
     * value.
     */
    fun getCanAddAch(): Single<Either<DataError, Pair<Boolean, String?>>>

    // List of Cards/Accounts
    fun getPaymentMethods(): Single<Either<DataError, PaymentCards>>

    // Add card
    fun submitCard(
        card: Card,
        nickname: String
    ): Single<Either<DataError, PaymentMethod>>

    // Add ACH account
    fun submitAchAccount(data: AddBankAccountData): Single<Either<DataError, AddAchResponse>>

    // Delete one by payment method id
    fun deleteCard(paymentCardId: String): Single<Either<DataError, Unit>>
    /**
     * Deletion yields Unit, so success carries no data and failure comes back as a DataError.
     */
    fun deleteAchAccount(achAccountId: String): Single<Either<DataError, Unit>>
    /**
     * Uses the same card id as deleteCard and returns the single method.
     */
    fun getPaymentMethod(paymentCardId: String): Single<Either<DataError, PaymentMethod>>

}
