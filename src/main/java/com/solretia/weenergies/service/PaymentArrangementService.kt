/*
 * Declares Retrofit calls to price a payment arrangement, enroll an account in one and read its
 * details. Results come back wrapped in a Retrofit Result, and the interface keeps no state.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.PaymentArrangementCalculation
import com.solretia.weenergies.models.PaymentArrangementDetailsResponse
import com.solretia.weenergies.models.PaymentArrangementEnrollBody

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * In calculatePayArrangement the month count and the installment amount are nullable, and Retrofit
 * drops null query values, so the caller may send either, both or neither with the down payment.
 */
interface PaymentArrangementService {

    /****************************************/
    /**Pay Arrangements**/
    /*****************************************/

    @GET("accounts/{accountId}/pay-arrangement-calculation")
    fun calculatePayArrangement(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("DownPaymentAmount") downPayment: Double,
        @Query("MonthsToPay") numberOfInstallments: Int?,
        @Query("ProposedInstallmentAmount") amountPerInstallment: Double?,
        @Query("IsBetterOffer") isBetterOffer: Boolean = false
    ): Single<Result<PaymentArrangementCalculation>>

    /**
     * Typed as Unit, so only success or failure matters to callers.
     */
    @POST("accounts/{accountId}/pay-arrangement")
    fun enrollInPlan(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Body body: PaymentArrangementEnrollBody
    ): Single<Result<Unit>>

    /**
     * Options are included unless the caller passes false.
     */
    @GET("accounts/{accountId}/pay-arrangement")
    fun getPayArrangementDetails(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("IsIncludeOptions") isIncludeOptions: Boolean = true
    ): Single<Result<PaymentArrangementDetailsResponse>>

}
