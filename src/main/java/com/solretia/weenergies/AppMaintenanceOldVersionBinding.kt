/*
 * Builds an AppMaintenance client for a Kodein binding from the Retrofit bound under the
 * OLD_VERSION tag.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.retrofit.AppMaintenance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AppMaintenanceOldVersionBinding : (NoArgSimpleBindingKodein<*>) -> AppMaintenance {
    override fun invoke(module: NoArgSimpleBindingKodein<*>): AppMaintenance {
        // The OLD_VERSION tag picks a separately bound Retrofit rather than the untagged one.
        return module.dkodein.Instance(TT(AppMaintenanceOldVersionRetrofitType()), tag = "OLD_VERSION")
                .create(AppMaintenance::class.java)
    }
}
