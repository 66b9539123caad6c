/*
 * Retrofit interface for the start-service flow under accounts/start. It checks eligibility,
 * fetches available service-order dates, checks whether an order can autocomplete, and posts
 * confirmation and RPA emails. Every call sends CompanyId, defaulting to ApiConstants.COMPANY_ID,
 * and returns a Single of Result. Order-type parameters default to TURN_ON's keyword or to fixed
 * strings, so callers usually pass only the premise, date and body details.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.ServiceOrderType
import com.solretia.weenergies.models.StartMarryingResponse
import com.solretia.weenergies.models.StartServiceEmailConfirmationBody
import com.solretia.weenergies.models.StartServiceRPAEmailBody
import com.solretia.weenergies.models.StopServiceCanAutocompleteResponse
import com.solretia.weenergies.service.ApiConstants.COMPANY_ID

import io.reactivex.Single

import java.time.LocalDate

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApigeeNoAuthService {
    @GET("$ACCOUNT/start/somarrying-eligibility")
    fun getStartMarryingEligibility(
        @Query("PremiseId") premiseId: String,
        @Query("CompanyId") companyId: String = COMPANY_ID,
        @Query("ServiceOrderType") serviceOrderType: String = ServiceOrderType.TURN_ON.keyword,
    ): Single<Result<StartMarryingResponse>>

    /**
     * WantedDate may be null, in which case Retrofit leaves it out of the URL;
     * PremiseServiceSeqNum has no default and must be given.
     */
    @GET("$ACCOUNT/start/serviceorderdates")
    fun getStartPremiseServiceDates(
        @Query("PremiseId") premiseId: String,
        @Query("CompanyId") companyId: String = COMPANY_ID,
        @Query("PremiseServiceSeqNum") premiseServiceSeqNum: Int,
        @Query("ServiceOrderType") serviceOrderType: String = ServiceOrderType.TURN_ON.keyword,
        @Query("WantedDate") wantedDate: LocalDate?,
    ): Single<Result<ServiceDates>>

    /**
     * Unlike the dates call, WantedByDate here is non-null and must always be supplied.
     */
    @GET("$ACCOUNT/start/canautocomplete")
    fun getStartCanAutocomplete(
        @Query("PremiseId") premiseId: String,
        @Query("WantedByDate") wantedByDate: LocalDate,
        @Query("ServiceOrderType") serviceOrderType: String = ServiceOrderType.TURN_ON.keyword,
        @Query("CompanyId") companyId: String = COMPANY_ID,
    ): Single<Result<StopServiceCanAutocompleteResponse>>

    /**
     * The recipient address goes in the to query parameter. ServiceRequestType defaults to
     * lowercase start, whereas the RPA call below sends capitalized Start under a different
     * parameter name.
     */
    @POST("$ACCOUNT/start/service-order-confirmation")
    fun createStartServiceEmailConfirmation(
        @Query("CompanyId") companyId: String = COMPANY_ID,
        @Query("ServiceRequestType") serviceRequestType: String = "start",
        @Query("to") to: String,
        @Body startServiceEmailConfirmationBody: StartServiceEmailConfirmationBody,
    ): Single<Result<Any>>

    @POST("$ACCOUNT/start/service-order-rpa")
    fun createStartServiceRPAEmail(
        @Query("CompanyId") companyId: String = COMPANY_ID,
        @Query("ServiceOrderType") serviceOrderType: String = "Start",
        @Query("PremiseId") premiseId: String,
        @Body startServiceRPAEmailBody: StartServiceRPAEmailBody,
    ): Single<Result<Any>>
}
