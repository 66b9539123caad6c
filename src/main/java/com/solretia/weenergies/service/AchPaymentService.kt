/*
 * Retrofit interface that lists, adds and deletes the user's saved ACH bank accounts under a
 * single path. Each call sends CompanyId and ResponseType, defaulting to ApiConstants.COMPANY_ID
 * and ResponseType.Server. Each call returns a Single of Result, so failures come back as values
 * rather than as Single errors.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.AchAccounts
import com.solretia.weenergies.models.AddAchRequest
import com.solretia.weenergies.models.AddAchResponse
import com.solretia.weenergies.service.ApiConstants.COMPANY_ID

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

const val ACH_ACCOUNTS = "user/ach-accounts"

interface AchPaymentService {
    /**
     * Account numbers are requested masked by default; pass false only where the full number is
     * needed.
     */
    @GET(ACH_ACCOUNTS)
    fun getAchAccounts(
        @Query("IsBankAccountNumberMasked") isBankAccountNumberMasked: Boolean = true,
        @Query("CompanyId") companyId: String = COMPANY_ID,
        @Query("ResponseType") responseType: ResponseType = ResponseType.Server,
    ): Single<Result<AchAccounts>>

    /**
     * The account name and type are sent as query parameters, while the remaining account details
     * go in the JSON body.
     */
    @POST(ACH_ACCOUNTS)
    fun postAchAccount(
        @Query("BankAccountName") bankAccountName: String,
        @Query("BankAccountType") bankAccountType: String,
        @Query("CompanyId") companyId: String = COMPANY_ID,
        @Query("ResponseType") responseType: ResponseType = ResponseType.Server,
        @Body achAccountToCreate: AddAchRequest,
    ): Single<Result<AddAchResponse>>

    @DELETE("$ACH_ACCOUNTS/{achAccountId}")
    fun deleteBankAccount(
        @Path("achAccountId") achAccountId: String,
        @Query("CompanyId") companyId: String = COMPANY_ID,
        @Query("ResponseType") responseType: ResponseType = ResponseType.Server,
    ): Single<Result<Any>>
}
