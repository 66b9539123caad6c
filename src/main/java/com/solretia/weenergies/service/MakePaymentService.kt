/*
 * Declares Retrofit endpoints that charge an account, either by ACH or by payment card. The ACH
 * call sends most fields as PascalCase query parameters plus an AchPaymentRequest body. It takes
 * the amount as a String, so callers format it, and defaults Source to "MA". The card call uses
 * lowercase query names, needs an Int amount, and requires source.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.Payment

import io.reactivex.Single

import org.threeten.bp.ZonedDateTime

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit supplies the implementation, so each call is a cold Single that sends its request only
 * when subscribed. Result carries either the HTTP response, including non-2xx ones, or the thrown
 * error, so the Single itself does not fail.
 */
interface MakePaymentService {

    /**
     * Endpoint to make a payment with ACH.
     */
    @POST("accounts/{account_number}/scheduled-ach-payments")
    fun chargeAchAccount(@Path("account_number") accountNumber: String,
                         @Query("CompanyId") companyId: String = "35",
                         @Query("Source") source: String = "MA",
                         @Query("CustomerBankAccountId") achAccountId: String,
                         @Query("PaymentAmount") amount: String,
                         @Query("SendOnDate") sendOnDate: ZonedDateTime,
                         @Query("BankAccountType") bankAccountType: String,
                         @Query("ResponseType") responseType: ResponseType = ResponseType.Server,
                         @Body body: AchPaymentRequest
    ): Single<Result<AchPaymentResponse>>

   /**
    * Endpoint to charge a payment card.
    * @param isOneTimePayment Identifies whether this should be a one-time payment or not.
    */
    @POST("accounts/{account_number}/charge-payment-card")
    fun chargePaymentCard(@Path("account_number") accountNumber: String,
                          @Query("CompanyId") companyId: String = "35",
                          @Query("currency") currency: String,
                          @Query("amount") amount: Int,
                          @Query("source") source: String,
                          @Query("oneTimePayment") isOneTimePayment: Boolean): Single<Result<Payment>>


}
