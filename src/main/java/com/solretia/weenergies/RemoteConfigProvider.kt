/*
 * Returns the default Firebase Remote Config instance after requesting settings with a 10-second
 * fetch timeout.
 */
package com.solretia.weenergies

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object RemoteConfigProvider : (NoArgSimpleBindingKodein<*>) -> FirebaseRemoteConfig {
  override fun invoke(kodein: NoArgSimpleBindingKodein<*>): FirebaseRemoteConfig =
          kodein.let {
            // apply hands back the same instance, but setConfigSettingsAsync returns a Task that
            // is not awaited, so callers may receive it before the settings take effect.
            Firebase.remoteConfig.apply({
              this.setConfigSettingsAsync(remoteConfigSettings({
                this.setFetchTimeoutInSeconds(10);
              }));
            });
          }
}
