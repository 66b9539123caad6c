/*
 * Creates a FirebaseTokenServiceImpl around the default FirebaseMessaging instance, which comes
 * straight from Firebase and not from Kodein, so the Kodein context goes unused.
 */
package com.solretia.weenergies

import com.google.firebase.messaging.FirebaseMessaging
import com.solretia.weenergies.service.impl.FirebaseTokenServiceImpl

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object FirebaseTokenServiceProvider : (NoArgSimpleBindingKodein<*>) -> FirebaseTokenServiceImpl {
  override fun invoke(kodein: NoArgSimpleBindingKodein<*>): FirebaseTokenServiceImpl =
          kodein.let {
            FirebaseTokenServiceImpl(FirebaseMessaging.getInstance());
          }
}
