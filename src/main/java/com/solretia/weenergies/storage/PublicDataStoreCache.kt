/*
 * Removal-only cache view: clear all or matching keys, or drop one key.
 */
package com.solretia.weenergies.storage

interface PublicDataStoreCache<K : Any> {
    fun clear()

    fun clear(predicate: (K) -> Boolean)

    operator fun minusAssign(key: K)

    fun remove(key: K): Boolean
}
