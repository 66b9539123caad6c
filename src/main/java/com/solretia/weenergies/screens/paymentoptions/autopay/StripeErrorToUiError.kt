/*
 * Translates a card decline reason into the UI error shown for it. Reasons without a dedicated
 * case become a general decline error that carries the reason's result code.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.datastore.StripeErrorData

/**
 * Two decline reasons share PaymentDeclinedUnableToAuthorize and two share
 * PaymentDeclinedIncorrectNumber. Their errorTag keeps each pair apart.
 */
internal object StripeErrorToUiError : (StripeErrorData)-> UIError  {
    /**
     * Nine reasons have a dedicated UI error. Only the four that share a UI type with another
     * reason carry a fixed errorTag, and the rest map to values without a tag. Any other reason
     * falls to the last branch and keeps its resultCode in the error.
     */
    override fun invoke(it: StripeErrorData): UIError =
            when (it) {
                StripeErrorData.APPROVE_WITH_ID -> UIError.PaymentDeclinedUnableToAuthorize(errorTag = "card_declined_approve_with_id")
                StripeErrorData.DUPLICATE_TRANSACTION -> UIError.PaymentDeclinedDuplicateTransactions
                StripeErrorData.INCORRECT_NUMBER -> UIError.PaymentDeclinedIncorrectNumber(errorTag = "card_declined_incorrect_number")
                StripeErrorData.INCORRECT_ZIP -> UIError.PaymentDeclinedIncorrectZipCode
                StripeErrorData.INSUFFICIENT_FUNDS -> UIError.PaymentDeclinedInsufficientFunds
                StripeErrorData.INVALID_NUMBER -> UIError.PaymentDeclinedIncorrectNumber(errorTag = "card_declined_invalid_number")
                StripeErrorData.ISSUER_NOT_AVAILABLE -> UIError.PaymentDeclinedUnableToAuthorize(errorTag = "card_declined_issuer_not_available")
                StripeErrorData.PROCESSING_ERROR -> UIError.PaymentDeclinedProcessingError
                StripeErrorData.WITHDRAWAL_LIMIT -> UIError.PaymentDeclinedWithdrawalLimit
                else -> UIError.PaymentDeclinedGeneralError(code = it.resultCode)
            }
}
