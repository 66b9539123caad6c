/*
 * Builds a new ServiceAppointmentsCardDataStoreImpl on each call, passing the single dependency
 * that Kodein resolves for its constructor parameter.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ServiceAppointmentsCardDataStoreImpl
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object ServiceAppointmentsCardDataStoreBinding : (NoArgSimpleBindingKodein<*>) -> ServiceAppointmentsCardDataStoreImpl {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): ServiceAppointmentsCardDataStoreImpl {
        return ServiceAppointmentsCardDataStoreImpl(kodein.instance())
    }
}
