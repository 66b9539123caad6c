package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

/**
 * Data model to hold information about existing accounts (regardless of payment type)
 */
data class AchAccounts(
    /**
     * Holds a list of all payment accounts of any type available to this Customer. List of [PaymentMethod]
     */
    @JsonPath("GetACHPaymentAccountsResponse/GetACHPaymentAccountsResult/BankAccounts/CustomerBankAccountDto")
    val accounts: List<PaymentMethod>?,
    /**
     * Flag that indicates if the customer has the ability to add a payment account
     */
    @JsonPath("GetACHPaymentAccountsResponse/GetACHPaymentAccountsResult/CanAddPmtAcctFl")
    val canAddPmtAcc: Boolean,
    /**
     * Reasons why a payment account can't be added
     */
    @JsonPath("GetACHPaymentAccountsResponse/GetACHPaymentAccountsResult/AddPmtAcctIneligibilityReasons/CustomFriendlyMessageDTO")
    val errorMessage: List<CustomFriendlyMessage>?
)
