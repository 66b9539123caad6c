/*
 * A binding body that builds a fresh JwtDecoder around the TokenService found in the binding's
 * Kodein context.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.TokenService
import com.solretia.weenergies.utils.JwtDecoder
import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class SystemStorageJwtDecoderLambda : (NoArgSimpleBindingKodein<*>) -> JwtDecoder {
  override fun invoke(binding: NoArgSimpleBindingKodein<*>): JwtDecoder {
    // Resolving TokenService fails if the container has no binding for that type.
    return JwtDecoder(binding.instance<TokenService>())
    }
}
