/*
 * Declares the Retrofit endpoints for an account's auto-pay and budget-billing settings, each
 * keyed by the account_id path segment and a CompanyId query. Every call returns a Single of
 * Retrofit's Result, which carries either the HTTP response or the I/O error instead of failing
 * the Single, so callers must inspect it. A Kotlin caller that omits a defaulted argument has the
 * default sent as the query value.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.AutoPayEnrollPayload
import com.solretia.weenergies.models.GetAutoPayStatusResponse
import com.solretia.weenergies.models.GetBudgetBillingStatusResponse
import com.solretia.weenergies.models.UpdateAutoPayBankAccountPayload
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentOptionsService {
    /**
     * Paths are relative and resolve against the Retrofit base URL. GET, POST and DELETE on the
     * same path read, enroll and cancel.
     */
    @GET("accounts/{account_id}/auto-pay")
    fun getAutoPayDetails(
        @Path("account_id") accountId: String,
        @Query("CompanyId") companyId: String = "35"
    ): Single<Result<GetAutoPayStatusResponse>>

    @GET("accounts/{account_id}/budget-billing")
    fun getBudgetBillingDetails(
        @Path("account_id") accountId: String,
        @Query("CompanyId") companyId: String = "35"
    ): Single<Result<GetBudgetBillingStatusResponse>>

    /**
     * companyId has a default but enrollBudgetAmount does not, so a Kotlin caller must name
     * enrollBudgetAmount to leave CompanyId at its default.
     */
    @POST("accounts/{account_id}/budget-billing")
    fun enrollInBudgetBilling(
        @Path("account_id") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("ExpectedBudgetAmount") enrollBudgetAmount: Double
    ): Single<Result<Any>>

    /**
     * When the caller omits them, the listed date and amount defaults are still sent, so the
     * server receives all three query parameters on every call.
     */
    @DELETE("accounts/{account_id}/budget-billing")
    fun cancelBudgetBilling(
        @Path("account_id") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("ExpectedNonBudgetBillDate") expectedNonBudgetBillDate: String = "2200-01-01",
        @Query("ExpectedSettlementAmount") expectedSettlementAmount: Double = -99.0
    ): Single<Result<Any>>

    /**
     * IsAddPaymentAccount is sent as false unless set. The payload is serialized into the request
     * body by the configured converter and must be passed by name if companyId is left at its
     * default.
     */
    @POST("accounts/{account_id}/auto-pay")
    fun enrollInAutoPay(
        @Path("account_id") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("IsAddPaymentAccount") isAddPaymentAccount: Boolean = false,
        @Body payload: AutoPayEnrollPayload
    ): Single<Result<Any>>

    @DELETE("accounts/{account_id}/auto-pay")
    fun cancelAutoPay(
        @Path("account_id") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("CancelPendingPayment") cancelAutomaticPayments: Boolean
    ): Single<Result<Any>>

    @DELETE("accounts/{account_id}/auto-pay-payment")
    fun cancelScheduledAutomaticPayment(
        @Path("account_id") accountId: String,
        @Query("CompanyId") companyId: String = "35"
    ): Single<Result<Any>>

    @PUT("accounts/{account_id}/auto-pay-ach")
    fun updateAutoPayAccount(
        @Path("account_id") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Body payload: UpdateAutoPayBankAccountPayload
    ): Single<Result<Any>>
}
