/*
 * Serves service-choice card states from CardStateStorage and records user actions on them. Reads
 * build one state per card in SERVICE_CHOICE_CARDS and wrap the list as a successful Single.
 * Writes run inside deferred Completables, so storage changes only when a caller subscribes.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ServiceChoiceCardDataStore
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.ServiceChoiceCardState
import com.solretia.weenergies.storage.CardStateStorage
import io.reactivex.Completable
import io.reactivex.Single

class ServiceChoiceCardDataStoreImpl(private val storage: CardStateStorage) : ServiceChoiceCardDataStore {

    override fun getServiceChoiceCardStates(): Single<Either<DataError, List<ServiceChoiceCardState>>> {
        // Storage is read here, once per card and eagerly, before the Single is subscribed, unlike
        // the write methods.
        val cardState = SERVICE_CHOICE_CARDS.map { ServiceChoiceCardState.find(storage.get(), it) }
        return Single.just(cardState.getDataModelSuccess())
    }

    override fun markAsDone(cardState: ServiceChoiceCardState): Completable = Completable.fromAction {
        storage.replace(cardState, cardState.copy(markedAsDone = true))
    }

    override fun defer(cardState: ServiceChoiceCardState): Completable = Completable.fromAction {
        // With maxDeferCount 3, the third defer sets markedAsDone, so the card stops coming back.
        val deferCount = cardState.deferCount + 1
        storage.replace(
            cardState,
            cardState.copy(markedAsDone = deferCount >= cardState.card.maxDeferCount, deferCount = deferCount)
        )
    }
}
