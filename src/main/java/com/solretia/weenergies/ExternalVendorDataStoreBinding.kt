/*
 * Builds an ExternalVendorDataStoreImpl from a single container instance, resolved by the type of
 * the constructor's parameter.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ExternalVendorDataStoreImpl
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object ExternalVendorDataStoreBinding : (NoArgSimpleBindingKodein<*>) -> ExternalVendorDataStoreImpl {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): ExternalVendorDataStoreImpl {
        return ExternalVendorDataStoreImpl(kodein.instance())
    }
}
