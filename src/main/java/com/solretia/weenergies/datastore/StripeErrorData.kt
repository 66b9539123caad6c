/*
 * Turns a payment result code string into one of a fixed set of singleton cases, so callers can
 * branch with an exhaustive when. matches looks the code up in handledErrors by resultCode and,
 * when nothing equals it, wraps the raw string in UNKNOWN so the code is kept.
 */
package com.solretia.weenergies.datastore

/**
 * resultCode is open so UNKNOWN can override it with its own constructor property.
 */
sealed class StripeErrorData(open val resultCode: String) {
    /**
     * NONE carries the empty code, so matches("") returns NONE rather than UNKNOWN.
     */
    object NONE : StripeErrorData("")
    object CARD_DECLINED : StripeErrorData("card_declined")
    object APPROVE_WITH_ID : StripeErrorData("approve_with_id")
    object CARD_NOT_SUPPORTED : StripeErrorData("card_not_supported")
    object CARD_VELOCITY_EXCEEDED : StripeErrorData("card_velocity_exceeded")
    object DUPLICATE_TRANSACTION : StripeErrorData("duplicate_transaction")
    object EXPIRED_CARD : StripeErrorData("expired_card")
    object INCORRECT_CVC : StripeErrorData("incorrect_cvc")
    object INCORRECT_NUMBER : StripeErrorData("incorrect_number")
    object INCORRECT_PIN : StripeErrorData("incorrect_pin")
    object INCORRECT_ZIP : StripeErrorData("incorrect_zip")
    object INSUFFICIENT_FUNDS : StripeErrorData("insufficient_funds")
    object INVALID_CVC : StripeErrorData("invalid_cvc")
    object INVALID_EXPIRY_YEAR : StripeErrorData("invalid_expiry_year")
    object INVALID_NUMBER : StripeErrorData("invalid_number")
    object INVALID_PIN : StripeErrorData("invalid_pin")
    object ISSUER_NOT_AVAILABLE : StripeErrorData("issuer_not_available")
    object PROCESSING_ERROR : StripeErrorData("processing_error")
    /**
     * The name is shorter than the code it stands for; matching compares only the string.
     */
    object WITHDRAWAL_LIMIT : StripeErrorData("withdrawal_count_limit_exceeded")
    /**
     * As a data class, two UNKNOWN values with the same code compare equal.
     */
    data class UNKNOWN(override val resultCode: String) : StripeErrorData(resultCode)

    companion object {

        /**
         * A case declared above but left out of this set is never returned by matches, which would
         * yield UNKNOWN for its code instead.
         */
        private val handledErrors: Set<StripeErrorData> by lazy {
            setOf(
                NONE,
                CARD_DECLINED,
                APPROVE_WITH_ID,
                CARD_NOT_SUPPORTED,
                CARD_VELOCITY_EXCEEDED,
                DUPLICATE_TRANSACTION,
                EXPIRED_CARD,
                INCORRECT_CVC,
                INCORRECT_NUMBER,
                INCORRECT_PIN,
                INCORRECT_ZIP,
                INSUFFICIENT_FUNDS,
                INVALID_CVC,
                INVALID_EXPIRY_YEAR,
                INVALID_NUMBER,
                INVALID_PIN,
                ISSUER_NOT_AVAILABLE,
                PROCESSING_ERROR,
                WITHDRAWAL_LIMIT
            )
        }

        /**
         * The comparison is exact and case-sensitive, so "Card_Declined" gives
         * UNKNOWN("Card_Declined").
         */
        fun matches(code: String): StripeErrorData = handledErrors.find {
            it.resultCode == code
        } ?: UNKNOWN(code)
    }
}
