/*
 * Tracks whether an account has finished or deferred one payment-option card, saving each state as
 * a colon-joined string that find parses back; with no stored match, find returns a fresh state
 * with zero defers.
 */
package com.solretia.weenergies.models

import kotlin.math.min

data class PaymentOptionCardState(
    val accountKey: String,
    val card: PaymentOptionCard,
    val markedAsDone: Boolean,
    val deferCount: Int,
    val dismissedEarlier: Boolean
) {
    /**
     * The field order must match the indexes find reads: account, card id, done, defers,
     * dismissed.
     */
    override fun toString() = "$accountKey:${card.id}:$markedAsDone:$deferCount:$dismissedEarlier"

    companion object {
        fun find(accountKey: String, storage: Collection<String>, card: PaymentOptionCard): PaymentOptionCardState {
            return storage.asSequence()
                .map { it.split(":") }
                .filter { it[0] == accountKey && it[1] == card.id }
                .map {
                    val deferCount = min(card.maxDeferCount, it[3].toInt())
                    // Reaching the cap forces done: with maxDeferCount 3 and a stored count of 5,
                    // deferCount becomes 3 and markedAsDone is true.
                    val markedAsDone = deferCount >= card.maxDeferCount || it[2].toBoolean()
                    PaymentOptionCardState(accountKey, card, markedAsDone, deferCount, it[4].toBoolean())
                }
                .firstOrNull() ?: PaymentOptionCardState(accountKey, card, false, 0, false)
        }
    }
}
