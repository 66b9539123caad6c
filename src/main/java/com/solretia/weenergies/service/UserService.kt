/*
 * Fetches the current user with only a CompanyId query. The body is untyped Any wrapped in
 * Retrofit's Result.
 */
package com.solretia.weenergies.service

import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface UserService {
    @GET("user")
    fun getUser(
        @Query("CompanyId") companyId: String = "35"
    ): Single<Result<Any>>
}
