/*
 * Builds a ProfileDataStoreImpl by resolving the profile service, account service, account keys
 * cache and JwtDecoder from Kodein. The lookups follow the constructor's parameter order.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ProfileDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ProfileDataStoreBinding : (NoArgSimpleBindingKodein<*>) -> ProfileDataStoreImpl {
    /**
     * Every lookup passes a null tag, so each dependency must have an untagged binding for its
     * exact captured type, or Kodein throws.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): ProfileDataStoreImpl = ProfileDataStoreImpl(
        kodein.dkodein.Instance(TT(ProfileDataStoreProfileServiceTypeRef()), null),
        kodein.dkodein.Instance(TT(ProfileDataStoreAccountServiceTypeRef()), null),
        kodein.dkodein.Instance(TT(ProfileDataStoreAccountKeysCacheTypeRef()), null),
        kodein.dkodein.Instance(TT(ProfileDataStoreJwtDecoderTypeRef()), null)
    )
}
