package com.solretia.weenergies

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

object ApigeeOldVersionRetrofit :
    (NoArgSimpleBindingKodein<*>) -> Retrofit {
    override fun invoke(
        syncSingleton:
            NoArgSimpleBindingKodein<*>
    ): Retrofit {
        val kodein = syncSingleton.dkodein
        // Uses the same untagged String-to-Retrofit factory key as the other Apigee binding; only
        // the URL resource differs.
        return kodein.Factory(
            TT(ApigeeOldVersionStringRef()),
            TT(ApigeeOldVersionRetrofitRef())
        ).invoke(
            kodein.Instance(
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
