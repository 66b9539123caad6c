/*
 * Declares one Retrofit lookup for addresses matching free text, scoped by CompanyId.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.MatchingAddressResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface ExternalVendorService {

    /**
     * Address follows the defaulted CompanyId, so pass it by name.
     */
    @GET("matching-address")
    fun getMatchingAddress(
        @Query("CompanyId") companyId: String = "35",
        @Query("Address") address: String
    ): Single<Result<MatchingAddressResponse>>
}
