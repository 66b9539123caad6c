/*
 * Builds the Retrofit client for the Apigee base URL from three Kodein dependencies: an
 * OkHttpClient tagged NO_AUTH_HTTP_CLIENT, a Context that supplies the URL string, and a Scheduler
 * tagged IO_SCHEDULER.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.retrofit.newRetrofitClient
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

object ApigeeClientRetrofit :
    (NoArgSimpleBindingKodein<*>) -> Retrofit {
    /**
     * Each call resolves all three from the binding's direct container, so they must be bound
     * before this runs.
     */
    override fun invoke(
        kodein:
            NoArgSimpleBindingKodein<*>
    ): Retrofit {
        val dkodein = kodein.dkodein
        return newRetrofitClient(
            dkodein.Instance(
                TT(
                    ApigeeClientOkHttpClientRef()
                ), "NO_AUTH_HTTP_CLIENT"
            ),
            dkodein.Instance(
                TT(
                    ApigeeClientContextRef()
                )
            ).getString(
                R.string.apigee_base_url
            ),
            dkodein.Instance(
                TT(
                    ApigeeClientSchedulerRef()
                ), "IO_SCHEDULER"
            )
        )
    }
}
