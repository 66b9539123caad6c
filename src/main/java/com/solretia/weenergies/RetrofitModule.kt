/*
 * Registers the HTTP stack in Kodein: a plain OkHttpClient that each tagged client copies, one
 * Retrofit per client tag, and a default Retrofit fixed to AUTH. Bindings are lazy lambdas, so
 * order of declaration does not matter. Each Retrofit uses the WCM base URL, a Gson from the
 * container, and validates service interfaces at create time in debug builds.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.retrofit.APIGEE_APPLICATION_KEY
import com.solretia.weenergies.service.retrofit.AUTHORIZATION
import com.solretia.weenergies.service.retrofit.AuthToken
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.multiton
import org.kodein.di.generic.singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitModule : (Kodein.Builder) -> Unit {
    override fun invoke(kodein: Kodein.Builder) {
        with(kodein) {
            // Base client with OkHttp defaults; copies made with newBuilder share its connection
            // pool and dispatcher, so tagged clients reuse its connections and threads.
            bind<OkHttpClient>() with singleton {
                val clientBuilder = OkHttpClient.Builder()
                clientBuilder.build()
            }
            // Plain copy with no interceptors, so its Retrofit sends requests without added
            // headers.
            bind<OkHttpClient>("NO_AUTH_HTTP_CLIENT") with singleton {
                instance<OkHttpClient>().newBuilder().build()
            }
            // Retrofit instances keyed by the tag of the OkHttpClient they use
            bind<Retrofit>() with multiton { clientTag: String ->
                Retrofit.Builder()
                    .baseUrl(BuildConfig.WCM_BASE_URL)
                    .validateEagerly(BuildConfig.DEBUG)
                    .addConverterFactory(GsonConverterFactory.create(instance()))
                    .client(instance<OkHttpClient>(clientTag))
                    .build()
            }
            // Default Retrofit the service providers pull; it is the multiton's cached AUTH
            // instance, so both bindings return the same object.
            bind<Retrofit>() with singleton {
                instance<String, Retrofit>(arg = "AUTH")
            }
            bind<OkHttpClient>("AUTH") with singleton {
                val authToken = instance<AuthToken>()
                val clientBuilder = instance<OkHttpClient>().newBuilder()
                // Application interceptor, run once per call: removing before adding leaves
                // exactly one Authorization header, and authToken.header is read on each request
                // rather than when the client is built.
                clientBuilder.addInterceptor(
                    Interceptor { chain ->
                        val request = chain.request().newBuilder()
                            .removeHeader(AUTHORIZATION)
                            .addHeader(AUTHORIZATION, authToken.header)
                            .build()
                        chain.proceed(request)
                    })
                clientBuilder.build()
            }
            // Same header replacement as AUTH; holding the response before returning it changes
            // nothing.
            bind<OkHttpClient>("OLD_VERSION") with singleton {
                val authToken = instance<AuthToken>()
                val clientBuilder = instance<OkHttpClient>().newBuilder()
                clientBuilder.addInterceptor(
                    Interceptor { chain ->
                        val response = chain.proceed(
                            chain.request().newBuilder().removeHeader(AUTHORIZATION)
                                .addHeader(AUTHORIZATION, authToken.header).build()
                        )
                        response
                    }
                )
                clientBuilder.build()
            }
            bind<OkHttpClient>("EXTERNAL_VENDOR") with singleton {
                instance<OkHttpClient>().newBuilder().build()
            }
            bind<OkHttpClient>("APIGEE_NO_AUTH") with singleton {
                val clientBuilder = instance<OkHttpClient>().newBuilder()
                // Network interceptor, so it also runs on redirects and follow-ups but not for
                // cached responses.
                clientBuilder.addNetworkInterceptor(Interceptor { chain ->
                    chain.proceed(chain.request().newBuilder()
                            .run {
                                // header replaces any existing APIGEE_APPLICATION_KEY value;
                                // outside DEBUG the request is forwarded unchanged.
                                when {
                                    BuildConfig.DEBUG -> header(
                                        APIGEE_APPLICATION_KEY,
                                        BuildConfig.APIGEE_APPLICATION_KEY
                                    )
                                    else -> this
                                }
                            }.build())
                })
                clientBuilder.build()
            }
        }
    }
}
