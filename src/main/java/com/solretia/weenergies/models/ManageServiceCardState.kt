package com.solretia.weenergies.models

/**
 * State object for ManageServiceCard instances. Stores information about the card's defer count and its currently
 * associated account.
 *
 * [find] restores a stored state, capping the defer count at the card's max defer count and marking the card as
 * done once that limit is reached.
 */
data class ManageServiceCardState(
    override val card: ManageServiceCard,
    val accountId: String,
    val markedAsDone: Boolean,
    val deferCount: Int
) : CardState() {
    /**
     * Colon-separated, and find splits on ':', so the id fields must not contain colons.
     */
    override fun forStorage() = "${card.cardId}:$accountId:$markedAsDone:$deferCount"

    companion object {
        /**
         * Uses the first entry matching both card and account; otherwise returns an undone state
         * with zero defers.
         */
        fun find(accountId: String, storage: Collection<String>, card: ManageServiceCard): ManageServiceCardState =
            storage.asSequence()
                .map { it.split(":") }
                .filter { it[0] == card.cardId && it[1] == accountId }
                .firstOrNull()
                ?.let {
                    // An over-limit count is clamped, e.g. stored 5 becomes 2, which also marks it
                    // done.
                    val deferCount: Int = minOf(card.maxDeferCount, it[3].toInt())
                    ManageServiceCardState(
                        card, accountId,
                        markedAsDone = it[2].toBoolean() || deferCount >= card.maxDeferCount,
                        deferCount = deferCount
                    )
                }
                ?: ManageServiceCardState(card, accountId, markedAsDone = false, deferCount = 0)
    }
}
