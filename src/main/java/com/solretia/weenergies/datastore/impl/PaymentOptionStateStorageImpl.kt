/*
 * Stores a set of strings in a user-settings property, and on construction sets the text after
 * each entry's last colon to false.
 */
package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.datastore.PaymentOptionStateStorage
import com.solretia.weenergies.settings.UserSettings

class PaymentOptionStateStorageImpl(
    settings: UserSettings
) : PaymentOptionStateStorage {

    private val paymentOptionCardStorage = settings::paymentOptionsCardStorage

    /**
     * An entry with no colon becomes empty, and entries that end up equal merge into one in the
     * set.
     */
    init {
        set(get().map { it.replaceAfterLast(":", "false", "") }.toSet())
    }

    override fun get(): Set<String> = paymentOptionCardStorage.get()

    override fun set(cardsData: Set<String>) = paymentOptionCardStorage.set(cardsData)
}
