/*
 * Builds and matches banner card storage entries of the form accountId, colon, card id.
 */
@file:JvmName("BannerCardDataStoreImplKt")

package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.models.BannerCard

fun BannerCard.forStorage(accountId: String): String {
  return "$accountId:$id"
}

internal fun BannerCard.isInStorage(
  accountId: String,
  storage: Set<String>
): Boolean {
  return storage.asSequence().map {
    it.split(":")
  }.filter {
    // Example: entry "42:promo" splits into ["42","promo"] and matches account 42, card promo.
    it[0] == accountId && it[1] == id
  }.firstOrNull() != null
}
