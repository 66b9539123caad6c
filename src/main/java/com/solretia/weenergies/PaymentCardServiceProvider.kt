/*
 * Builds the payment card API as a Retrofit proxy over the untagged Retrofit singleton, so its
 * requests pass through the AUTH client that sets Authorization.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.PaymentCardService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import retrofit2.Retrofit

object PaymentCardServiceProvider : (NoArgSimpleBindingKodein<Any?>) -> PaymentCardService {
    override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): PaymentCardService =
        kodein.instance<Retrofit>().create(PaymentCardService::class.java)
}
