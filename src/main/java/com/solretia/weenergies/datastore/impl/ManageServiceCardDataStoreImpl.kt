/*
 * Serves manage-service card states for an account and records changes to them through a shared
 * CardStateStorage. Reads build one state for each card in MANAGE_SERVICE_CARDS from the stored
 * states and wrap the list as a successful Either in an already completed Single. Writes replace
 * the given state with an updated copy.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ManageServiceCardDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.ManageServiceCardState
import com.solretia.weenergies.storage.CardStateStorage
import io.reactivex.Completable
import io.reactivex.Single

class ManageServiceCardDataStoreImpl(
    private val storage: CardStateStorage
) : ManageServiceCardDataStore {

    override fun getManageServiceCardStates(
        accountId: String
    ): Single<Either<DataError, List<ManageServiceCardState>>> =
        Single.just(
            MANAGE_SERVICE_CARDS
                .map { ManageServiceCardState.find(accountId, storage.get(), it) }
                .dataModelSuccess
        )

    override fun markAsDone(cardState: ManageServiceCardState): Completable {
        // Storage changes only when the returned Completable is subscribed.
        return Completable.fromAction {
            val newState = cardState.copy(markedAsDone = true)

            storage.replace(cardState, newState)
        }
    }

    override fun defer(cardState: ManageServiceCardState): Completable {
        return Completable.fromAction {
            // For example, deferCount 2 and maxDeferCount 3 stores deferCount 3 with markedAsDone true.
            val deferCount = cardState.deferCount + 1
            // The card counts as done once it has been deferred the maximum number of times
            val newState = cardState.copy(
                markedAsDone = deferCount >= cardState.card.maxDeferCount,
                deferCount = deferCount
            )

            storage.replace(cardState, newState)
        }
    }
}
