/*
 * Saves a service-choice card's done flag and defer count as cardId:markedAsDone:deferCount, and
 * find reads them back.
 */
package com.solretia.weenergies.models

data class ServiceChoiceCardState(
    override val card: ServiceChoiceCard, val markedAsDone: Boolean, val deferCount: Int
) : CardState() {
    override fun forStorage() = "${card.cardId}:$markedAsDone:$deferCount"

    companion object {
        /**
         * With no stored entry, the card starts not done with zero deferrals; a count that is not
         * a number makes parseInt throw.
         */
        fun find(storage: Collection<String>, card: ServiceChoiceCard): ServiceChoiceCardState =
            findCardStateParams(storage, card)?.let {
                // For example, a stored count of 5 becomes 2, and reaching 2 sets done to true
                // even if false was stored.
                val deferCount = minOf(card.maxDeferCount, Integer.parseInt(it[2]))
                ServiceChoiceCardState(
                    card,
                    java.lang.Boolean.parseBoolean(it[1]) || deferCount >= card.maxDeferCount, deferCount
                )
            } ?: ServiceChoiceCardState(card, false, 0)
    }
}
