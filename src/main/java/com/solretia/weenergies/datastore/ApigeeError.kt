/*
 * Maps numeric result codes to named errors, falling back to UNKNOWN when no entry matches.
 */
package com.solretia.weenergies.datastore

/**
 * title and message are var on enum singletons, so a value set on one entry is seen by every use
 * of that entry.
 */
enum class ApigeeError(val resultCode: Int, var title: String = "", var message: String = "") {
    UNKNOWN(-1),
    APPLICATION_MAINTENANCE(1),
    DUPLICATE_BANK_ACCOUNT(resultCode = 463),
    INVALID_ROUTING_NUMBER(2120),
    UNACCEPTABLE_CARD_BRAND(10406),
    UNACCEPTABLE_INTERNATIONAL_CARD_BRAND(10407),
    INVALID_MAILING_ADDRESS(12101),
    AUTOPAY_INVALID_BANK_ACCOUNT(13804),
    SERVICE_DATE_PREMISE_ERROR_1(19603),
    NO_APPOINTMENTS_ON_DATE_SELECTED(19604),
    SERVICE_DATE_PREMISE_ERROR_2(19608),
    BILLING_NAME_DOES_NOT_MATCH(20101),
    ACCOUNT_ALREADY_ADDED(20102),
    ACCOUNT_NUMBER_NOT_FOUND(20103),
    LAST_4_SSN_FEIN_INCORRECT(20250),
    INVALID_SSN_ACTIVATION_CODE(20803),
    TOO_MANY_ATTEMPTS(20905),
    CASH_ONLY_ACH_ATTEMPT(21004),
    ADD_ACH_FAILED(21016),
    ADD_ACH_TOO_MANY_ATTEMPTS(21017);

    companion object {
        /**
         * Scans entries in declaration order; matches(20102) returns ACCOUNT_ALREADY_ADDED and
         * matches(0) returns UNKNOWN.
         */
        fun matches(code:Int): ApigeeError = values().firstOrNull { it.resultCode == code } ?: UNKNOWN
    }
}
