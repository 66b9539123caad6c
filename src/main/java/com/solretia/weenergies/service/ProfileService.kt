/*
 * Declares Retrofit endpoints that attach accounts to the user profile, create an online profile,
 * and patch an existing attachment. Each returns Retrofit's Result, so HTTP and I/O errors arrive
 * as values rather than as Single errors.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.AttachedProfile
import com.solretia.weenergies.models.AttachmentCredentialsContainer
import com.solretia.weenergies.models.AttachmentPatchContainer
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfileService {
    /**
     * The Kotlin parameter includesSsnOrTaxId goes out under the query key IsStopIfPartialMatch,
     * so the code name and the wire name differ.
     */
    @POST("user/profile-attachment")
    fun addAccounts(
        @Query("IsPrimaryContract") isPrimary: Boolean,
        @Query("IsStopIfPartialMatch") includesSsnOrTaxId: Boolean,
        @Body requestBody: AttachmentCredentialsContainer
    ): Single<Result<AttachedProfile>>

    /**
     * This is the only call here with an explicit Content-Type header. First name, last name and
     * email travel as query values, not in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("user/online-profile")
    fun createOnlineProfile(
        @Query("CompanyId") companyId: String = "35",
        @Query("IsStopIfPartialMatch") includesSsnOrTaxId: Boolean,
        @Query("FirstName") firstName: String,
        @Query("LastName") lastName: String,
        @Query("PrimaryEmail") primaryEmail: String,
        @Body requestBody: AttachmentCredentialsContainer
    ): Single<Result<AttachedProfile>>

    @PATCH("user/profile-attachment")
    fun upgradeAccountAccess(
        @Query("CompanyId") companyId: String = "35",
        @Body requestBody: AttachmentPatchContainer
    ): Single<Result<Any>>
}
