/*
 * Turns a data-layer failure from a payment attempt into the UIError the payment screen shows,
 * first through an Apigee step and then through a Stripe step.
 */
@file:JvmName("MakePaymentViewModelKt")

package com.solretia.weenergies.screens.makepayment

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.datastore.ApigeeError
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.StripeErrorData
import com.solretia.weenergies.datastore.mapApigeeError
import com.solretia.weenergies.datastore.mapStripeError
import com.solretia.weenergies.models.PaymentMethod

import io.reactivex.processors.BehaviorProcessor

private const val CURRENCY = "usd"

/**
 * The method processor is read only when a Stripe expired-card decline is mapped, so that the card
 * number can go into the error.
 */
fun DataError.makePaymentUIError(method: BehaviorProcessor<Either<DataError, PaymentMethod?>>): UIError {
    // Apigee results for an unsupported international card brand or a cash-only ACH attempt get
    // their own UI errors, and the mapper is given General for everything else.
    val apigeeError = mapApigeeError(
        UIError.General,
        {
            when (it) {
                ApigeeError.UNACCEPTABLE_INTERNATIONAL_CARD_BRAND -> UIError.AddCardInternationalUnsupported
                ApigeeError.CASH_ONLY_ACH_ATTEMPT -> UIError.CashOnlyACHAttempt
                else -> UIError.General
            }
        }
    )

    // A plain error code takes precedence over the mapped Apigee error
    val error = if (this is DataError.Code) {
        // Matches raw codes against the same two Apigee result codes, so a Code error gives the
        // same UI error as its Apigee form; any other code gives General.
        when (errorCode) {
            ApigeeError.UNACCEPTABLE_INTERNATIONAL_CARD_BRAND.resultCode -> UIError.AddCardInternationalUnsupported
            ApigeeError.CASH_ONLY_ACH_ATTEMPT.resultCode -> UIError.CashOnlyACHAttempt
            else -> UIError.General
        }
    } else {
        apigeeError
    }

    // The Apigee or code result is handed to mapStripeError together with the decline mapping
    // below.
    return mapStripeError(
        error,
        {
            // Some decline reasons share a UI error type and differ only in the tag string, such
            // as INCORRECT_CVC and INVALID_CVC; unlisted reasons become
            // PaymentDeclinedGeneralError carrying their result code.
            when (it) {
                StripeErrorData.APPROVE_WITH_ID -> UIError.PaymentDeclinedUnableToAuthorize("card_declined_approve_with_id")
                StripeErrorData.CARD_NOT_SUPPORTED -> UIError.PaymentDeclinedUnableToSupportPurchase
                StripeErrorData.CARD_VELOCITY_EXCEEDED -> UIError.PaymentDeclinedExceededBalance
                StripeErrorData.DUPLICATE_TRANSACTION -> UIError.PaymentDeclinedDuplicateTransactions
                StripeErrorData.EXPIRED_CARD -> {
                    // Expects the processor to already hold a value; a Left or a null payment
                    // method yields an empty card number.
                    val cardNumber = method.value!!.fold(
                        ifLeft = { "" },
                        ifRight = { it?.number.orEmpty() }
                    )

                    UIError.PaymentDeclinedCardExpired(cardNumber)
                }
                StripeErrorData.INCORRECT_CVC -> UIError.PaymentDeclinedIncorrectCVC("card_declined_incorrect_cvc")
                StripeErrorData.INCORRECT_NUMBER -> UIError.PaymentDeclinedIncorrectNumber("card_declined_incorrect_number")
                StripeErrorData.INCORRECT_ZIP -> UIError.PaymentDeclinedIncorrectZipCode
                StripeErrorData.INSUFFICIENT_FUNDS -> UIError.PaymentDeclinedInsufficientFunds
                StripeErrorData.INVALID_CVC -> UIError.PaymentDeclinedIncorrectCVC("card_declined_invalid_cvc")
                StripeErrorData.INVALID_EXPIRY_YEAR -> UIError.PaymentDeclinedInvalidExpirationDate
                StripeErrorData.INVALID_NUMBER -> UIError.PaymentDeclinedIncorrectNumber("card_declined_invalid_number")
                StripeErrorData.ISSUER_NOT_AVAILABLE -> UIError.PaymentDeclinedUnableToAuthorize("card_declined_issuer_not_available")
                StripeErrorData.PROCESSING_ERROR -> UIError.PaymentDeclinedProcessingError
                StripeErrorData.WITHDRAWAL_LIMIT -> UIError.PaymentDeclinedWithdrawalLimit
                else -> UIError.PaymentDeclinedGeneralError(it.resultCode)
            }
        }
    )
}

private const val HOUR_16 = 16
