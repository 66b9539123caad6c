/*
 * Builds a ContactMethodsDataStoreImpl from three Kodein lookups: the contact method service, a
 * Unit-keyed contact methods cache and a String-keyed account preferences cache.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ContactMethodsDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ContactMethodsDataStoreBinding : (NoArgSimpleBindingKodein<*>) -> ContactMethodsDataStoreImpl {
    /**
     * The two caches share PrivateDataStoreCache but differ in key and value types, so each token
     * resolves its own binding. Every lookup passes a null tag.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): ContactMethodsDataStoreImpl = ContactMethodsDataStoreImpl(
        kodein.dkodein.Instance(TT(ContactMethodsDataStoreContactMethodServiceTypeRef()), null),
        kodein.dkodein.Instance(TT(ContactMethodsDataStoreContactMethodsCacheTypeRef()), null),
        kodein.dkodein.Instance(TT(ContactMethodsDataStoreAccountPreferencesCacheTypeRef()), null)
    )
}
