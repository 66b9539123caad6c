/*
 * Produces a Retrofit by reading the Apigee base URL from a Context and passing it to the
 * container's String-to-Retrofit factory binding.
 */
package com.solretia.weenergies

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

object ApigeeFactoryRetrofit :
    (NoArgSimpleBindingKodein<*>) -> Retrofit {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): Retrofit {
        val dkodein = kodein.dkodein
        // The factory, not this object, decides how the URL becomes a Retrofit.
        return dkodein.Factory(
            TT(ApigeeFactoryStringRef()),
            TT(ApigeeFactoryRetrofitRef())
        ).invoke(
            dkodein.Instance(
                TT(ApigeeFactoryContextRef())
            ).getString(
                R.string.apigee_base_url
            )
        )
    }
}
