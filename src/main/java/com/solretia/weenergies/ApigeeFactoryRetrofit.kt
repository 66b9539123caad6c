package com.solretia.weenergies

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

object ApigeeFactoryRetrofit :
    (NoArgSimpleBindingKodein<*>) -> Retrofit {
    override fun invoke(syncSingleton: NoArgSimpleBindingKodein<*>): Retrofit {
        val kodein = syncSingleton.dkodein
        // Resolves the String-to-Retrofit factory, then calls it with the Apigee base URL
        // resource.
        return kodein.Factory(
            TT(ApigeeFactoryStringRef()),
            TT(ApigeeFactoryRetrofitRef())
        ).invoke(
            kodein.Instance(
                TT(ApigeeFactoryContextRef())
            ).getString(
                R.string.apigee_base_url
            )
        )
    }
}
