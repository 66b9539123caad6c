/*
 * Tracks whether a contextual card is done and how many times it was deferred. forStorage writes
 * this as "id:done:count", and find rebuilds it from stored strings.
 */
package com.solretia.weenergies.models

import kotlin.math.min

data class ContextualCardState(
    override val card: ContextualCard,
    val markedAsDone: Boolean,
    val deferCount: Int
) :
    CardState() {

    override fun forStorage() = "${card.cardId}:$markedAsDone:$deferCount"

    companion object {
        /**
         * With no matching stored entry, this returns a not-done state with zero defers. Otherwise
         * it reads done from field 1 and the count from field 2; a count that is not a number
         * throws.
         */
        fun find(storage: Collection<String>, card: ContextualCard): ContextualCardState {
            val fields = findCardStateParams(storage, card)
            if (fields != null) {
                // Caps the stored count: a stored 5 becomes 2, and since 2 reaches the limit the
                // card is marked done.
                val deferCount = min(card.maxDeferCount, fields[2].toInt())
                // A card deferred the maximum number of times counts as done
                val markedAsDone =
                    fields[1].toBoolean() || deferCount >= card.maxDeferCount
                return ContextualCardState(
                    card,
                    markedAsDone,
                    deferCount
                )
            } else {
                return ContextualCardState(
                    card,
                    false,
                    0
                )
            }
        }
    }
}
