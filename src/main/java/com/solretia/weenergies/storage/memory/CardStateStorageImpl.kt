/*
 * Backs CardStateStorage with the cardStateStorage setting through a bound property reference, so
 * each call reads or writes that setting.
 */
package com.solretia.weenergies.storage.memory

import com.solretia.weenergies.models.CardState
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.storage.CardStateStorage
import kotlin.reflect.KMutableProperty0

class CardStateStorageImpl(settings: UserSettings) : CardStateStorage {
    override fun get(): Set<String> = storage.get()

    override fun set(cardsData: Set<String>) {
        storage.set(cardsData)
    }

    /**
     * Minus runs before plus, so if both states give the same string, that string stays present.
     */
    override fun replace(oldState: CardState, newState: CardState) {
        set(get().asSequence().minus(oldState.forStorage()).plus(newState.forStorage()).toSet())
    }

    private val storage: KMutableProperty0<Set<String>> = settings::cardStateStorage
}
