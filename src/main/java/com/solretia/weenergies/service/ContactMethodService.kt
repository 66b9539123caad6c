/*
 * Declares Retrofit endpoints to list, patch, add and delete the current user's contact methods.
 * Every call sends CompanyId, which defaults to "35".
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.ContactMethods
import com.solretia.weenergies.models.PatchContactMethodRequest

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContactMethodService {

    /**
     * Only this read call also sends ResponseType, which defaults to Server.
     */
    @GET("user/contact-methods")
    fun getContactMethods(@Query("CompanyId") companyId: String = "35",
                          @Query("ResponseType") responseType: ResponseType = ResponseType.Server): Single<Result<ContactMethods>>

    /**
     * CompanyId has a default and comes before the body, so callers must pass body by name to keep
     * that default.
     */
    @PATCH("user/contact-methods")
    fun patchContactMethod(@Query("CompanyId") companyId: String = "35",
                           @Body body: PatchContactMethodRequest): Single<Result<Any>>

    /**
     * Sends everything as query parameters with no request body. Arguments must be named to skip
     * the defaulted CompanyId.
     */
    @POST("user/contact-methods")
    fun addContactMethod(@Query("CompanyId") companyId: String = "35",
                         @Query("ContactMethodType") contactMethodType: String,
                         @Query("ContactText") contactText: String,
                         @Query("IsSmsAllowed") isSmsAllowed: Boolean): Single<Result<Any>>

    /**
     * The id is an Int path segment. The Any response type leaves the body untyped.
     */
    @DELETE("user/contact-methods/{id}")
    fun deleteContactMethod(@Path("id") id: Int,
                            @Query("CompanyId") companyId: String = "35"): Single<Result<Any>>

}
