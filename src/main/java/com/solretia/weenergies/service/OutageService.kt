/*
 * Declares Retrofit calls to fetch the outage for a premise and to report one. Each returns a
 * Single of a Retrofit Result, so network errors arrive as data rather than onError.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.OutageIpWrapper

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OutageService {
    @GET("outages/{premise_id}")
    fun getOutage(
        @Path("premise_id") premiseId: String,
        @Query("CompanyId") companyId: String = "35"
    ): Single<Result<OutageIpWrapper>>

    /**
     * Retrofit leaves null query values out of the URL, so a null trouble type is simply not sent.
     * The three Boolean flags are always sent.
     */
    @POST("outages")
    fun reportOutage(
        @Query("ContactPhoneNumber") contactPhoneNum: String,
        @Query("CustomerId") customerId: String,
        @Query("ContractSequenceNumber") contractNum: String,
        @Query("PremiseId") premiseNum: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("OrderType") orderType: String,
        @Query("TroubleType1") elecType: String?,
        @Query("TroubleType2") singleOrAll: String?,
        @Query("TroubleType3") troubleTypeId: String?,
        @Query("IsHeardExplosion") isHeardExplosion: Boolean,
        @Query("IsCheckedFuses") isCheckedFuses: Boolean,
        @Query("CallbackFlag") isNeedContact: Boolean,
        @Query("CallbackPhoneNumber") callbackPhoneNum: String
    ): Single<Result<Any>>
}
