package com.solretia.weenergies.datastore

import arrow.core.Either
import com.solretia.weenergies.models.ServiceChoiceCardState
import io.reactivex.Completable
import io.reactivex.Single

/**
 * markAsDone and defer return Completable, so they report only success or failure and carry no
 * value or DataError.
 */
interface ServiceChoiceCardDataStore {

    /**
     * Get the [ServiceChoiceCardState]s for the customer
     */
    fun getServiceChoiceCardStates(): Single<Either<DataError, List<ServiceChoiceCardState>>>

    /**
     * Marks service choice card as done
     */
    fun markAsDone(cardState: ServiceChoiceCardState): Completable

    /**
     * Marks service choice card as deferred
     */
    fun defer(cardState: ServiceChoiceCardState): Completable
}
