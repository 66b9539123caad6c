/*
 * Builds a Retrofit for the external vendor base URL from an OkHttpClient tagged
 * NO_AUTH_HTTP_CLIENT, a Context that supplies the URL string, and a Scheduler tagged
 * IO_SCHEDULER.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.retrofit.newRetrofitClient
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

object ExternalVendorRetrofit :
    (NoArgSimpleBindingKodein<*>) -> Retrofit {
    override fun invoke(
        kodein:
            NoArgSimpleBindingKodein<*>
    ): Retrofit {
        val dkodein = kodein.dkodein
        // Argument order matches the Apigee client provider, client then base URL then scheduler;
        // only the string resource differs, so changes to one usually belong in both.
        return newRetrofitClient(
            dkodein.Instance(
                TT(
                    ExternalVendorOkHttpClientRef()
                ), "NO_AUTH_HTTP_CLIENT"
            ),
            dkodein.Instance(
                TT(
                    ExternalVendorContextRef()
                )
            ).getString(
                R.string.apigee_external_vendor_base_url
            ),
            dkodein.Instance(
                TT(
                    ExternalVendorSchedulerRef()
                ), "IO_SCHEDULER"
            )
        )
    }
}
