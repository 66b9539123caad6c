/*
 * Creates a PaymentOptionCardDataStoreImpl from three untagged container instances, so each of the
 * three parameter types must be bound in the container.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.PaymentOptionCardDataStoreImpl
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object PaymentOptionCardDataStoreBinding : (NoArgSimpleBindingKodein<*>) -> PaymentOptionCardDataStoreImpl {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): PaymentOptionCardDataStoreImpl {
        return PaymentOptionCardDataStoreImpl(
            kodein.instance(),
            kodein.instance(),
            kodein.instance()
        )
    }
}
