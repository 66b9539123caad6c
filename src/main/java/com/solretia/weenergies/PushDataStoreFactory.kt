/*
 * Builds a PushDataStoreImpl from a Kodein container, wiring in a FirebaseTokenService and a
 * ContactMethodsDataStore. Both are fetched by plain type with no tag, so each needs an untagged
 * binding. The factory constructs a new instance on every call.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.impl.PushDataStoreImpl
import com.solretia.weenergies.service.FirebaseTokenService

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object PushDataStoreFactory : (NoArgSimpleBindingKodein<*>) -> PushDataStoreImpl {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): PushDataStoreImpl =
        kodein.let {
            PushDataStoreImpl(
                firebaseTokenService = it.instance<FirebaseTokenService>(),
                contactMethodsDataStore = it.instance<ContactMethodsDataStore>()
            )
        }
}
