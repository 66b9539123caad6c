package com.solretia.weenergies

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

object AuthConfigRetrofit :
    (NoArgSimpleBindingKodein<*>) -> Retrofit {
    override fun invoke(syncSingleton: NoArgSimpleBindingKodein<*>): Retrofit {
        val kodein = syncSingleton.dkodein
        // The URL resource is passed unchanged to the untagged String-to-Retrofit factory.
        return kodein.Factory(
            TT(AuthConfigStringRef()),
            TT(AuthConfigRetrofitRef())
        ).invoke(
            kodein.Instance(
                TT(AuthConfigContextRef())
            ).getString(
                R.string.auth_config_url_ending_backslash
            )
        )
    }
}
