/*
 * Declares Retrofit endpoints to list an account's payments in a date range and to cancel one
 * scheduled ACH payment by id. Both send CompanyId and ResponseType=Server unless overridden.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.Transactions
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TransactionService {
    /**
     * Retrofit turns FromDate and ToDate into query strings with its configured string converter,
     * or with toString if none handles ZonedDateTime. Scheduled payments are included unless the
     * caller passes false.
     */
    @GET("accounts/{accountKey}/payments")
    fun getTransactions(
        @Path("accountKey") accountKey: String,
        @Query("FromDate") fromDate: ZonedDateTime,
        @Query("ToDate") toDate: ZonedDateTime,
        @Query("CompanyId") companyId: String = "35",
        @Query(ResponseTypeParam) responseType: ResponseType = ResponseType.Server,
        @Query("IsIncludeScheduledPayments") includeScheduledPayments: Boolean = true
    ): Single<Result<Transactions>>

    /**
     * Both the account key and the payment id are path segments, so each must be non-empty for the
     * URL to be built.
     */
    @DELETE("accounts/{accountKey}/scheduled-ach-payments/{paymentId}")
    fun cancelTransactions(
        @Path("accountKey") accountKey: String,
        @Path("paymentId") transactionId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query(ResponseTypeParam) responseType: ResponseType = ResponseType.Server
    ): Single<Result<Any>>
}
