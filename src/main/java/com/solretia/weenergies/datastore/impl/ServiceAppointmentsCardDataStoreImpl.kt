/*
 * Builds one state per promoted service appointments card for an account from the card state
 * storage, returned as a Single that always holds a Right.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ServiceAppointmentsCardDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.ServiceAppointmentsCard
import com.solretia.weenergies.models.ServiceAppointmentsCardState
import com.solretia.weenergies.storage.CardStateStorage
import io.reactivex.Single

/**
 * One state is produced per entry, in list order.
 */
private val PROMOTE_SERVICE_APPOINTMENTS_CARDS =
    listOf(
        ServiceAppointmentsCard
    )

class ServiceAppointmentsCardDataStoreImpl(
    private val storage: CardStateStorage
) : ServiceAppointmentsCardDataStore {
    // Storage is read once per promoted card when this method is called, since Single.just takes
    // an already computed value.
    override fun getServiceAppointmentsCardStates(accountId: String): Single<Either<DataError, List<ServiceAppointmentsCardState>>> =
        Single.just(
            PROMOTE_SERVICE_APPOINTMENTS_CARDS
                .map { ServiceAppointmentsCardState.find(accountId, storage.get(), it) }
                .dataModelSuccess
        )
}
