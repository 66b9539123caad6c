/*
 * Hands the NetworkBroadcastReceiver object to Kodein as a creator; since it is an object
 * declaration, every call returns that one instance.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.NetworkBroadcastReceiver
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object NetworkBroadcastReceiverProvider :
    (NoArgSimpleBindingKodein<Any?>) -> NetworkBroadcastReceiver {
    override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): NetworkBroadcastReceiver =
        NetworkBroadcastReceiver
}
