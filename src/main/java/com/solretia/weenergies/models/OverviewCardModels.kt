package com.solretia.weenergies.models

/**
 * Returns the first entry of `storage`, split on ":", whose first part is the id of [card],
 * or null if there is none.
 */
fun <C: OverviewCard> findCardStateParams(storage: Collection<String>,
                                          card: C): List<String>? {
    // An entry without ":" splits to one element, so it[0] always exists; "X:1:2" gives [X, 1, 2].
    return storage.asSequence()
            .map { it.split(":") }
            .filter { it[0] == card.cardId }
            .firstOrNull()
}
