/*
 * Keeps a stored state per contextual card and picks which card to show. Candidates come from
 * ALL_CONTEXTUAL_CARDS, minus those marked done, sorted by defer count and then priority. Each
 * candidate is checked in order with the injected isCardActive, and inactive ones are marked done
 * along the way. The first active card is pushed into the cache's BehaviorProcessor, which the
 * current and contextual getters read back. Those getters drop any state whose stored record has
 * since been marked done or deferred. Storage writes and activity checks are subscribed on
 * ioScheduler.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import arrow.core.getOrElse
import com.solretia.weenergies.datastore.ContextualCardDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.ContextualCard
import com.solretia.weenergies.models.ContextualCardState
import com.solretia.weenergies.storage.CardStateStorage
import com.solretia.weenergies.storage.memory.ContextualCardCache
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

class ContextualCardDataStoreImpl(
    private val isCardActive: (ContextualCard) -> Single<Either<DataError, Boolean>>,
    contextualCardCache: ContextualCardCache,
    private val storage: CardStateStorage,
    private val ioScheduler: Scheduler
) : ContextualCardDataStore {

    private val currentCardState: BehaviorProcessor<Either<DataError, ContextualCardState>> =
        contextualCardCache.currentCardState


    /**
     * Each access builds a new chain; firstElement stops the stream at the first active card, so
     * later cards are neither checked nor marked done.
     */
    override val topContextualCardState: Maybe<Either<DataError, ContextualCardState>> get() =
        getOrderedActiveCards()
            .firstElement()
            .map<Either<DataError, ContextualCardState>> { it.dataModelSuccess }
            .doOnSuccess { currentCardState.onNext(it) }
            .subscribeOn(ioScheduler)

    override val currentContextualCardState: Maybe<Either<DataError, ContextualCardState>> get() =
        currentCardState
            .toMaybe()
            .filter(::wasNotDismissedEarlier)

    /**
     * topContextualCardState is subscribed only when the processor yields nothing, and its result
     * is filtered the same way as a cached one.
     */
    override val contextualCardState: Maybe<Either<DataError, ContextualCardState>> get() =
        currentCardState
            .toMaybe()
            .switchIfEmpty(topContextualCardState)
            .filter(::wasNotDismissedEarlier)

    override fun markAsDone(card: ContextualCard): Completable =
        Completable
            .fromCallable { setMarkedAsDone(card) }
            .subscribeOn(ioScheduler)

    /**
     * setDeferCount may also mark the card done once the new count reaches its maxDeferCount.
     */
    override fun defer(cardState: ContextualCardState): Completable =
        Completable
            .fromCallable { setDeferCount(cardState.card, cardState.deferCount + 1) }
            .subscribeOn(ioScheduler)

    private fun wasNotDismissedEarlier(cardResult: Either<DataError, ContextualCardState>) =
        when (cardResult) {
            is Either.Right -> cardResult.b.let {
                val cardState = getCardState(it.card)
                // A held state is stale if storage moved on, e.g. shown with deferCount 1, then
                // deferred to 2: 1 != 2 drops it.
                !cardState.markedAsDone && cardState.deferCount == it.deferCount
            }

            is Either.Left -> false
        }

    // Cards that are no longer active get marked as done before being filtered out
    private fun getOrderedActiveCards(): Flowable<ContextualCardState> =
        orderedNonCompletedCards()
            .concatMapSingle { cardState -> isActive(cardState.card).map { cardState to it } }
            .concatMapSingle { (cardState, activeResult) ->
                val isActive = activeResult.getOrElse { false }
                // A failed activity check counts as inactive, so that card is marked done.
                val result = Single.just(cardState to isActive)
                // The pair is still emitted after marking, and the filter below drops it.
                if (isActive) result else markAsDone(cardState).andThen(result)
            }
            .filter { (_, isActive) -> isActive }
            .map { (cardState, _) -> cardState }

    private fun orderedNonCompletedCards(): Flowable<ContextualCardState> =
        Flowable.fromIterable(ALL_CONTEXTUAL_CARDS)
            .map { getCardState(it) }
            .filter { !it.markedAsDone }
            .sorted { cardState1, cardState2 ->
                if (cardState1.deferCount != cardState2.deferCount) {
                    // Ascending order puts fewer defers first: deferCount 0 against 2 gives -2, so
                    // the card with 0 comes first.
                    cardState1.deferCount - cardState2.deferCount
                } else {
                    // On equal defer counts, the lower priority value sorts first.
                    cardState1.card.priority - cardState2.card.priority
                }
            }

    private fun setMarkedAsDone(card: ContextualCard) {
        // No write happens for a card already marked done.
        getCardState(card)
            .takeIf { !it.markedAsDone }
            ?.also { cardState ->
                setCardState(card, cardState.copy(markedAsDone = true))
            }
    }

    private fun setDeferCount(card: ContextualCard, deferCount: Int) {
        val cardState = getCardState(card)
        // A done card keeps its stored state, so deferring it has no effect.
        if (!cardState.markedAsDone) {
            // With maxDeferCount 3, a third deferral stores deferCount 3 and marks the card done.
            setCardState(
                card,
                cardState.copy(
                    markedAsDone = deferCount >= card.maxDeferCount,
                    deferCount = deferCount

                )
            )
        }
    }

    private fun isActive(card: ContextualCard) =
        isCardActive(card)


    private fun getCardState(card: ContextualCard) =
        ContextualCardState.find(storage.get(), card)

    // Replaces the stored entry of the card with the new state
    private fun setCardState(card: ContextualCard, value: ContextualCardState) {
        // Read, remove the old entry and add the new one, then write the whole set back;
        // value.copy(card = card) keeps the entry keyed by the given card.
        val storedStates = storage.get()
        (storedStates.asSequence() -
            ContextualCardState.find(storedStates, card).forStorage() +
            value.copy(card = card).forStorage())
            .toSet()
            .run(storage::set)
    }
}
