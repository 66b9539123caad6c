/*
 * Retrofit interface for the account endpoints under the accounts path. It covers reading account
 * keys, one account, preferences and service-choice info, and writing preferences, service-choice
 * mail enrollment and account attributes. Every call returns a Single of Retrofit's Result, so
 * HTTP errors and IO failures arrive inside the Result rather than as Single errors. Most calls
 * send CompanyId, defaulting to ApiConstants.COMPANY_ID.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.AccountKeysResponse
import com.solretia.weenergies.models.AccountPreferences
import com.solretia.weenergies.models.GetAccountResponse
import com.solretia.weenergies.models.GetServiceChoiceResponse
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import com.solretia.weenergies.models.ServiceChoiceEnrollBody
import com.solretia.weenergies.service.ApiConstants.COMPANY_ID

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Path prefix also used by ApigeeNoAuthService's start-service endpoints, so changing it moves
 * those URLs too.
 */
const val ACCOUNT = "accounts"

interface AccountService {
    /**
     * The only call here with no CompanyId query parameter; the body is typed Any, so callers can
     * only check whether the request succeeded.
     */
    @PATCH("$ACCOUNT/{accountId}/preferences")
    fun patchAccountPreferences(
        @Path("accountId") accountId: String,
        @Body patchAccountPreferencesRequest: PatchAccountPreferencesRequest,
    ): Single<Result<Any>>

    @GET("$ACCOUNT/list")
    fun getAccountKeys(
        @Query("CompanyId") companyId: String = COMPANY_ID,
    ): Single<Result<AccountKeysResponse>>

    @GET("$ACCOUNT/{account_key}")
    fun getAccount(
        @Path("account_key") accountKey: String,
        @Query("CompanyId") companyId: String = COMPANY_ID,
    ): Single<Result<GetAccountResponse>>

    /**
     * IsIncludeAvailable is sent as true unless the caller passes false.
     */
    @GET("$ACCOUNT/{accountId}/preferences")
    fun getAccountPreferences(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String = COMPANY_ID,
        @Query("IsIncludeAvailable") isIncludeAvailable: Boolean = true,
    ): Single<Result<AccountPreferences>>

    @GET("$ACCOUNT/{accountId}/service-choice")
    fun getAccountServiceChoiceInfo(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String = COMPANY_ID,
    ): Single<Result<GetServiceChoiceResponse>>

    /**
     * CompanyId travels as a query parameter alongside the JSON body.
     */
    @POST("$ACCOUNT/{accountId}/service-choice-mail")
    fun enrollServiceChoiceEmail(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String = COMPANY_ID,
        @Body serviceChoiceEnrollBody: ServiceChoiceEnrollBody,
    ): Single<Result<Any>>

    /**
     * Retrofit omits a query parameter whose value is null, so a null nickname or flag leaves that
     * attribute out of the request. The three nullable parameters have no defaults, so callers
     * must pass them explicitly.
     */
    @PUT("$ACCOUNT/{accountId}/account-attributes")
    fun setAccountAttributes(
        @Path("accountId") accountId: String,
        @Query("ContractNickname") contractNickname: String?,
        @Query("IsPrimaryContract") isPrimaryContract: Boolean?,
        @Query("IsPaperFree") isPaperFree: Boolean?,
        @Query("CompanyId") companyIdentifier: String = COMPANY_ID,
    ): Single<Result<Any>>
}
