/*
 * Stores card states as strings; replace swaps one state's stored form for another's.
 */
package com.solretia.weenergies.storage

import com.solretia.weenergies.models.CardState

interface CardStateStorage {
    fun get(): Set<String>

    fun set(cardsData: Set<String>)

    fun replace(oldState: CardState, newState: CardState)
}
