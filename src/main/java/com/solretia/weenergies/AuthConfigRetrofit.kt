/*
 * Produces a Retrofit by passing the auth_config_url_ending_backslash string resource, read
 * through a Context, to the container's String-to-Retrofit factory.
 */
package com.solretia.weenergies

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

object AuthConfigRetrofit :
    (NoArgSimpleBindingKodein<*>) -> Retrofit {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): Retrofit {
        val dkodein = kodein.dkodein
        // Both lookups are untagged and fail if no matching binding exists.
        return dkodein.Factory(
            TT(AuthConfigStringRef()),
            TT(AuthConfigRetrofitRef())
        ).invoke(
            dkodein.Instance(
                TT(AuthConfigContextRef())
            ).getString(
                R.string.auth_config_url_ending_backslash
            )
        )
    }
}
