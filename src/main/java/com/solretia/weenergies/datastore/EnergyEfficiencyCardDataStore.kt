/*
 * Contract for loading an account's energy-efficiency card states and recording actions on single
 * cards, all as RxJava streams.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either

import com.solretia.weenergies.models.EnergyEfficiencyCardState

import io.reactivex.Completable
import io.reactivex.Single

interface EnergyEfficiencyCardDataStore {
    fun getEnergyEfficiencyCardStates(accountId: String): Single<Either<DataError, List<EnergyEfficiencyCardState>>>

    /**
     * Both card actions take the whole card state and signal only completion or error.
     */
    fun markAsDone(cardState: EnergyEfficiencyCardState): Completable
    fun defer(cardState: EnergyEfficiencyCardState): Completable
}
