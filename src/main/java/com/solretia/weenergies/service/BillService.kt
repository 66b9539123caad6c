/*
 * Declares Retrofit endpoints for an account's bills. Each call returns a cold Single whose Result
 * wraps either the response or the network error.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.BillPdfImage
import com.solretia.weenergies.models.Bills

import io.reactivex.Single

import org.threeten.bp.ZonedDateTime

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BillService {
    /**
     * Lists bills between two dates. CompanyId defaults to "35" and ResponseType defaults to
     * Server.
     */
    @GET("accounts/{account_id}/bills")
    fun getBills(@Path("account_id") accountId: String,
                 @Query("FromDate") fromDate: ZonedDateTime,
                 @Query("ToDate") toDate: ZonedDateTime,
                 @Query("CompanyId") companyId: String = "35",
                 @Query("ResponseType") responseType: ResponseType = ResponseType.Server): Single<Result<Bills>>

    /**
     * Fetches one bill's PDF as a BillPdfImage. Both path ids are required.
     */
    @GET("accounts/{account_id}/bills/{bill_pdf_id}/pdf")
    fun getBillPdf(@Path("account_id") accountId: String,
                   @Path("bill_pdf_id") billPdfId: String,
                   @Query("CompanyId") companyId: String = "35"): Single<Result<BillPdfImage>>
}
