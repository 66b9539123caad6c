/*
 * Reads and writes the banner card entry set through a bound mutable property of the user
 * settings, so each get and set goes straight to that property.
 */
package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.datastore.BannerCardStorage
import com.solretia.weenergies.settings.UserSettings
import kotlin.reflect.KMutableProperty0

class BannerCardStorageImpl(userSettings: UserSettings) : BannerCardStorage {

  private val bannerCardStorage: KMutableProperty0<Set<String>> = userSettings::bannerCardsStorage

  override fun get(): Set<String> {
    return bannerCardStorage.get()
  }

  override fun set(cardsData: Set<String>) {
    bannerCardStorage.set(cardsData)
  }

}
