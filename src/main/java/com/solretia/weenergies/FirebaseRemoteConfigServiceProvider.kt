/*
 * Wraps the FirebaseRemoteConfig instance resolved from Kodein in a FirebaseRemoteConfigService,
 * so the service uses whatever that binding supplies.
 */
package com.solretia.weenergies

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solretia.weenergies.service.impl.FirebaseRemoteConfigService

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object FirebaseRemoteConfigServiceProvider : (NoArgSimpleBindingKodein<*>) -> FirebaseRemoteConfigService {
  override fun invoke(kodein: NoArgSimpleBindingKodein<*>): FirebaseRemoteConfigService =
          kodein.let {
            // A null tag asks for the untagged FirebaseRemoteConfig binding.
            FirebaseRemoteConfigService(kodein.dkodein.Instance<FirebaseRemoteConfig>(TT(FirebaseRemoteConfigTypeRef()), null));
          }
}
