/*
 * Reads and replaces the stored set of banner card strings.
 */
package com.solretia.weenergies.datastore

interface BannerCardStorage {
    fun get(): Set<String>
    fun set(cardsData: Set<String>)
}
