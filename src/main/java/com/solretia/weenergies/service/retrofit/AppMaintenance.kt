/*
 * Declares three Retrofit GET calls whose Single<Result<Any>> delivers either the response or the
 * network error as a value instead of failing.
 */
package com.solretia.weenergies.service.retrofit

import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET

interface AppMaintenance {
    @GET("accounts/mobileTest404")
    fun getAppMaintenance404() : Single<Result<Any>>

    @GET("accounts/mobileTest503")
    fun getAppMaintenance503() : Single<Result<Any>>

    @GET("accounts/mobileTest502")
    fun getAppMaintenance502() : Single<Result<Any>>
}
