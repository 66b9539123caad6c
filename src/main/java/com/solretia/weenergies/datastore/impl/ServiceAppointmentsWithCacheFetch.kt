/*
 * Wraps the service appointments request as a function object. Whatever argument it receives, it
 * asks the data store's moveOrdersService for the appointments of the stored account id and
 * status.
 */
package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.models.ServiceOrdersResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result

class ServiceAppointmentsWithCacheFetch(
    private val thisWithCache: Any,
    private val key: Any,
    private val dataStore: MoveOrdersDataStoreImpl,
    private val accountId: String,
    private val accountStatus: String
) : (Any) -> Single<Result<ServiceOrdersResponse>> {
    /**
     * Each call starts a new getServiceAppointments request with the values fixed at construction.
     */
    override fun invoke(it: Any): Single<Result<ServiceOrdersResponse>> =
                dataStore.moveOrdersService
                    .getServiceAppointments(accountId, accountStatus = accountStatus)
}
