/*
 * Each invoke constructs a new NeedsMaintenanceServiceImpl with no arguments. The Kodein context
 * it receives is not used.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.impl.NeedsMaintenanceServiceImpl

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object NeedsMaintenanceServiceProvider : (NoArgSimpleBindingKodein<*>) -> NeedsMaintenanceServiceImpl {
  override fun invoke(kodein: NoArgSimpleBindingKodein<*>): NeedsMaintenanceServiceImpl =
          kodein.let {
            NeedsMaintenanceServiceImpl();
          }
}
