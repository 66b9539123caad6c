/*
 * Produces a Single from MoveOrdersService.getStartMarryingEligibility for the stored premiseId
 * with the TURN_ON keyword, whatever argument it receives; service must really be a
 * MoveOrdersService or the cast throws ClassCastException.
 */
package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.models.ServiceOrderType
import com.solretia.weenergies.service.MoveOrdersService
import io.reactivex.Single

class StartServiceStatusCacheLoader(
    private val service: Any,
    private val key: Any,
    private val premiseId: String
) : (Any) -> Single<*> {
    override fun invoke(it: Any): Single<*> = (service as MoveOrdersService).getStartMarryingEligibility(
        premiseId = premiseId,
        orderType = ServiceOrderType.TURN_ON.keyword
    )
}
