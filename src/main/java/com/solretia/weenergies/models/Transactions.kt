/*
 * Holds a nullable transaction collection, tagged with a main JSON path and one alternate path.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class Transactions(
    @field:JsonPath(
        value = "PaymentHistory/Payments/PaymentTransactionDto",
        alternates = ["ScheduledACHPayments/Payments/ACHPaymentSearchResultDto"])
    val transactions: Collection<Transaction>?)
