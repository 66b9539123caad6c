/*
 * Each invoke constructs a new UnavailableServiceImpl with no arguments. The Kodein context passed
 * in is ignored.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.impl.UnavailableServiceImpl

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object UnavailableServiceProvider : (NoArgSimpleBindingKodein<*>) -> UnavailableServiceImpl {
  override fun invoke(kodein: NoArgSimpleBindingKodein<*>): UnavailableServiceImpl =
          kodein.let {
            UnavailableServiceImpl();
          }
}
