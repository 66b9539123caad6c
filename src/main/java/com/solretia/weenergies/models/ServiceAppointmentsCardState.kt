/*
 * Keeps a service-appointments card's state for each account, written out by forStorage as
 * cardId:accountId.
 */
package com.solretia.weenergies.models

data class ServiceAppointmentsCardState(
    override val card: ServiceAppointmentsCard, val accountId: String
) : CardState() {
    override fun forStorage(): String = "${card.cardId}:$accountId"

    companion object {
        /**
         * The result is built from the card and accountId alone, so find always returns a new
         * state.
         */
        fun find(
            accountId: String, storage: Collection<String>, card: ServiceAppointmentsCard
        ): ServiceAppointmentsCardState {
            val existingState =
                storage.asSequence().map { it.split(":") }
                    .filter { it[0] == card.cardId && it[1] == accountId }.firstOrNull()

            return ServiceAppointmentsCardState(card, accountId)
        }
    }

}
