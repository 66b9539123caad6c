/*
 * Declares the lookup of service appointment card states for one account, returned as a Single
 * holding either a DataError or the list.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either
import com.solretia.weenergies.models.ServiceAppointmentsCardState
import io.reactivex.Single

interface ServiceAppointmentsCardDataStore {

    /**
     * Get the [ServiceAppointmentsCardState] for the customer
     */
    fun getServiceAppointmentsCardStates(accountId: String): Single<Either<DataError, List<ServiceAppointmentsCardState>>>
}
