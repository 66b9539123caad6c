/*
 * Registers UserSettings in a Kodein builder, backed by the SharedPreferencesManager instance
 * obtained with the container's Context.
 */
package com.solretia.weenergies

import android.content.Context
import com.solretia.weenergies.settings.SharedPreferencesManager
import com.solretia.weenergies.settings.UserSettings
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

internal class SettingsModuleLambda : (Kodein.Builder) -> Unit {
  override fun invoke(builder: Kodein.Builder) {
    with(builder) {
      // Singleton runs this block once, on first retrieval, and reuses the result; the container
      // must also bind Context.
      bind<UserSettings>() with singleton {
        SharedPreferencesManager.getInstance(instance<Context>())
      }
    }
  }
}
