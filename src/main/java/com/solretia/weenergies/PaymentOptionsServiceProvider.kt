/*
 * Turns the PaymentOptionsService interface into a working client with Retrofit.create, using the
 * default Retrofit and so the AUTH-tagged OkHttpClient with its Authorization interceptor.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.PaymentOptionsService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

object PaymentOptionsServiceProvider :
    (NoArgSimpleBindingKodein<Any?>) -> PaymentOptionsService {
    override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): PaymentOptionsService =
        kodein.instance<Retrofit>()
            .create(PaymentOptionsService::class.java)
}
