package com.solretia.weenergies.datastore

import arrow.core.Either
import com.solretia.weenergies.models.ContextualCard
import com.solretia.weenergies.models.ContextualCardState
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Wraps the business logic dedicated to handling Contextual Cards.
 */
interface ContextualCardDataStore {
    /**
     * If enabled and there are any cards marked as top-visible and not being a) expired,
     * b) deferred, c) or marked as done, retrieves the "top" item from the list of possible
     * Contextual Cards to present.
     *
     * @return [ContextualCardState] that's located at the top position in list of Contextual Cards.
     */
    val topContextualCardState: Maybe<Either<DataError, ContextualCardState>>

    /**
     * If [topContextualCardState] is not empty, retrieves the same state. Retrieves the same state even
     * if represents one of the deferred cards.
     * If [topContextualCardState] is empty, tries to retrieve the most relevant Contextual Card
     * among the deferred ones and returns its [ContextualCardState].
     * If nothing found returns an empty [Maybe].
     *
     * @return [ContextualCardState] to display to the user
     */
    val currentContextualCardState: Maybe<Either<DataError, ContextualCardState>>

    /**
     * If enabled and the card is marked as top-visible, mark it as Done.
     *
     * @param card [ContextualCard] or any of its handled [ContextualCardState]
     */
    fun markAsDone(card: ContextualCard): Completable

    /**
     * Marks the card of the given state as Done.
     *
     * @param cardState [ContextualCardState] whose card is passed to [markAsDone].
     */
    fun markAsDone(cardState: ContextualCardState) = markAsDone(cardState.card)

    /**
     * Defers the card of the given state.
     *
     * @param cardState [ContextualCardState] to defer
     */
    fun defer(cardState: ContextualCardState): Completable

    /**
     * Retrieves the state of Contextual Card that, as the last one displayed to the user, left a chain of Equatable state
     * objects.
     *
     * @return the last state of the chain, [ContextualCardState] for the last displayed card.
     */
    val contextualCardState: Maybe<Either<DataError, ContextualCardState>>
}
