/*
 * Supplies the stop-service eligibility request for a cache lookup. invoke ignores its argument
 * and asks the service about the constructor's accountId with the TURN_OFF order type.
 */
package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.models.MarryingResponse
import com.solretia.weenergies.models.ServiceOrderType
import com.solretia.weenergies.service.MoveOrdersService
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result

class StatusCacheLookup(
    private val service: MoveOrdersService,
    private val key: Any,
    private val accountId: String
) : (Any) -> Single<Result<MarryingResponse>> {
    override fun invoke(it: Any): Single<Result<MarryingResponse>> {
        // key must be a String; any other type throws ClassCastException here.
        val accountNumber = key as String
        return service.getMarryingEligibility(accountId =  accountId, orderType = ServiceOrderType.TURN_OFF.keyword)
    }
}
