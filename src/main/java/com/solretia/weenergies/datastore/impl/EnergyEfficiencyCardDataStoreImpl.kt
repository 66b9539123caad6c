/*
 * Reads and updates stored states of energy efficiency promotion cards. Reads build one state per
 * card in PROMOTE_ENERGY_EFFICIENCY_CARDS from the storage contents, and writes swap a passed
 * state for a changed copy.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.EnergyEfficiencyCardDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.EnergyEfficiencyCardState
import com.solretia.weenergies.storage.CardStateStorage

import io.reactivex.Completable
import io.reactivex.Single

class EnergyEfficiencyCardDataStoreImpl(
        private val storage: CardStateStorage
) : EnergyEfficiencyCardDataStore {
    /**
     * Single.just takes an already computed value, so the storage lookup runs when this method is
     * called, not on subscription, and the result is always on the success track.
     */
    override fun getEnergyEfficiencyCardStates(accountId: String): Single<Either<DataError, List<EnergyEfficiencyCardState>>> {
        return Single.just(
                PROMOTE_ENERGY_EFFICIENCY_CARDS.map { card ->
                    EnergyEfficiencyCardState.find(
                            accountId = accountId,
                            storage = storage.get(),
                            card = card
                    )
                }.dataModelSuccess
        )
    }

    override fun markAsDone(cardState: EnergyEfficiencyCardState): Completable {
        // fromAction delays the write until the Completable is subscribed, so nothing is stored
        // otherwise.
        return Completable.fromAction { storage.replace(cardState, cardState.copy(markedAsDone = true)) }
    }

    override fun defer(cardState: EnergyEfficiencyCardState): Completable {
        return Completable.fromAction {
            // Each defer adds one. The card is marked done once the count reaches maxDeferCount.
            // With a max of 3, the third defer sets markedAsDone to true.
            val newDeferCount = cardState.deferCount + 1
            // The copy is built from the caller's snapshot, so the new count rests on the passed
            // state, not a fresh read.
            storage.replace(
                    cardState,
                    cardState.copy(
                            markedAsDone = newDeferCount >= cardState.card.maxDeferCount,
                            deferCount = newDeferCount
                    )
            )
        }
    }
}
