/*
 * Produces a Retrofit for the old-version base URL by feeding that string resource, read through a
 * Context, into the container's String-to-Retrofit factory.
 */
package com.solretia.weenergies

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

object ApigeeOldVersionRetrofit :
    (NoArgSimpleBindingKodein<*>) -> Retrofit {
    override fun invoke(
        kodein:
            NoArgSimpleBindingKodein<*>
    ): Retrofit {
        val dkodein = kodein.dkodein
        // Same factory shape as the Apigee and auth config providers; only the string resource
        // differs.
        return dkodein.Factory(
            TT(ApigeeOldVersionStringRef()),
            TT(ApigeeOldVersionRetrofitRef())
        ).invoke(
            dkodein.Instance(
                TT(
                    ApigeeOldVersionContextRef()
                )
            )
                .getString(
                    R.string.apigee_old_version_base_url
                )
        )
    }
}
