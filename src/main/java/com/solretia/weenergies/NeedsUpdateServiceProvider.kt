/*
 * Each invoke constructs a new NeedsUpdateServiceImpl with no arguments. The Kodein context passed
 * in is ignored.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.impl.NeedsUpdateServiceImpl

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object NeedsUpdateServiceProvider : (NoArgSimpleBindingKodein<*>) -> NeedsUpdateServiceImpl {
  override fun invoke(kodein: NoArgSimpleBindingKodein<*>): NeedsUpdateServiceImpl =
          kodein.let {
            NeedsUpdateServiceImpl();
          }
}
