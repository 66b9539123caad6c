/*
 * Creates an EnergyEfficiencyCardDataStoreImpl on each call, with Kodein supplying the one
 * dependency whose type matches the constructor parameter.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.EnergyEfficiencyCardDataStoreImpl
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object EnergyEfficiencyCardDataStoreBinding : (NoArgSimpleBindingKodein<*>) -> EnergyEfficiencyCardDataStoreImpl {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): EnergyEfficiencyCardDataStoreImpl {
        return EnergyEfficiencyCardDataStoreImpl(kodein.instance())
    }
}
