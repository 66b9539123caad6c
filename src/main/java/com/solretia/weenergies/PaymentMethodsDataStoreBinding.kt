/*
 * Builds a PaymentMethodsDataStoreImpl from eight Kodein lookups. Three are payment services (ACH,
 * card, third party), three are caches (ACH accounts, payment cards and a Unit-keyed map of String
 * to Double), one is the profile data store, and one is a payment method. The arguments follow the
 * constructor's parameter order.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.PaymentMethodsDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object PaymentMethodsDataStoreBinding : (NoArgSimpleBindingKodein<*>) -> PaymentMethodsDataStoreImpl {
    /**
     * Seven lookups use a null tag and so resolve untagged bindings. The final PaymentMethod must
     * be bound under "TAG_GOOGLE_PAY_PAYMENT_METHOD". If that tag is dropped or misspelled, Kodein
     * looks for a different binding and throws when none exists.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): PaymentMethodsDataStoreImpl =
        PaymentMethodsDataStoreImpl(
            kodein.dkodein.Instance(TT(AchPaymentServiceTypeRef()), null),
            kodein.dkodein.Instance(TT(PaymentCardServiceTypeRef()), null),
            kodein.dkodein.Instance(TT(ThirdPartyPaymentServiceTypeReference()), null),
            kodein.dkodein.Instance(TT(AchAccountsCacheTypeReference()), null),
            kodein.dkodein.Instance(TT(PaymentCardsCacheTypeReference()), null),
            kodein.dkodein.Instance(TT(PaymentMethodsDataStoreUnitResultMapCacheTypeRef()), null),
            kodein.dkodein.Instance(TT(PaymentMethodsDataStoreProfileDataStoreTypeRef()), null),
            kodein.dkodein.Instance(TT(PaymentMethodTypeReference()), "TAG_GOOGLE_PAY_PAYMENT_METHOD")
        )
}
