/*
 * Builds an AppAuthTokenService for a Kodein binding from the untagged TokenStorage in the
 * container and an access token generator.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.impl.AppAuthAccessTokenGenerator
import com.solretia.weenergies.service.impl.AppAuthTokenService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AppAuthTokenServiceBinding : (NoArgSimpleBindingKodein<*>) -> AppAuthTokenService {
    override fun invoke(module: NoArgSimpleBindingKodein<*>): AppAuthTokenService {
        // Each invocation constructs a new AppAuthAccessTokenGenerator, and only the storage comes
        // from the container.
        return AppAuthTokenService(
                module.dkodein.Instance(TT(TokenStorageTypeRef()), tag = null),
                AppAuthAccessTokenGenerator()
        )

    }
}
