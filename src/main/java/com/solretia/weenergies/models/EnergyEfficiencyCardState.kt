/*
 * Stores one account's progress on an energy efficiency card as a colon-joined string and rebuilds
 * it from a collection of such strings, with the done flag and defer count coming from the card's
 * maximum defer count.
 */
package com.solretia.weenergies.models

data class EnergyEfficiencyCardState(
        override val card: EnergyEfficiencyCard,
        val accountId: String,
        val markedAsDone: Boolean,
        val deferCount: Int
) : CardState() {

    override fun forStorage(): String {
        // Field order must match the indexes find reads: card id, account, done flag, defer count.
        return "${card.cardId}:$accountId:$markedAsDone:$deferCount"
    }

    companion object {

        fun find(accountId: String,
                 storage: Collection<String>,
                 card: EnergyEfficiencyCard): EnergyEfficiencyCardState {

            return storage.asSequence()
                    .map { it.split(":") }
                    .filter { it[0] == card.cardId && it[1] == accountId }
                    .firstOrNull()
                    ?.let {
                        // For example, with maxDeferCount 3 and a stored count of 5, the count
                        // becomes 3 and the card counts as done.
                        val deferCount = minOf(card.maxDeferCount, it[3].toInt())
                        val markedAsDone = it[2].toBoolean() || deferCount >= card.maxDeferCount
                        EnergyEfficiencyCardState(
                                card,
                                accountId,
                                markedAsDone,
                                deferCount)
                    } ?: EnergyEfficiencyCardState(
                    card,
                    accountId,
                    false,
                    0)
        }
    }
}
