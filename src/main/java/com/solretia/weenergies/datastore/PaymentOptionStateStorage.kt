/*
 * Synchronous read and whole-set replacement of a set of strings.
 */
package com.solretia.weenergies.datastore

interface PaymentOptionStateStorage {

    fun get(): Set<String>

    fun set(cardsData: Set<String>)
}
