/*
 * Declares Retrofit calls to list, add and delete an online profile's saved payment cards, and to
 * fetch card fees. Every call except getPaymentSpecifications sends the profile id and a defaulted
 * CompanyId.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentCardService {
    /**
     * The card GUID goes in the path, and the profile id goes in the query.
     */
    @DELETE("user/payment-cards/{id}")
    fun deletePaymentCard(
        @Path("id") cardGuid: String,
        @Query("OnlineProfileId") onlineProfileId: Int,
        @Query("CompanyId") companyId: String = "35"
    ): Single<Result<Any>>

    @GET("user/payment-cards")
    fun getPaymentCards(
        @Query("OnlineProfileId") onlineProfileId: Int,
        @Query("CompanyId") companyId: String = "35"
    ): Single<Result<PaymentCards>>

    /**
     * Takes no arguments; the body is read as String keys mapped to Double values.
     */
    @GET("accounts/payment-card/fee")
    fun getPaymentSpecifications(): Single<Result<Map<String, Double>>>

    /**
     * The tokenized key is sent as the query parameter source, and the name as nickname.
     */
    @POST("user/payment-cards")
    fun postPaymentCard(
        @Query("OnlineProfileId") onlineProfileId: Int,
        @Query("CompanyId") companyId: String = "35",
        @Query("source") tokenizedKey: String,
        @Query("nickname") name : String
    ): Single<Result<PaymentMethod>>


}
