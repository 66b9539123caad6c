/*
 * Creates the payment arrangement API from the untagged, argument-free Retrofit, which
 * RetrofitModule resolves to the AUTH instance, so each call carries the token's Authorization
 * header.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.PaymentArrangementService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

object PaymentArrangementServiceProvider :
    (NoArgSimpleBindingKodein<Any?>) -> PaymentArrangementService {
    override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): PaymentArrangementService =
        kodein.instance<Retrofit>()
            .create(PaymentArrangementService::class.java)
}
