package com.solretia.weenergies

import org.kodein.di.Kodein
import org.kodein.di.TT

/** Binds the in-memory caches as singletons scoped to the user session. */
internal object MemCacheModule : (Kodein.Builder) -> Unit {
    /**
     * Registers seventeen singleton bindings scoped by UserSessionScope; every block repeats the
     * same five steps, and only the fourth adds a tag.
     */
    override fun invoke(builder: Kodein.Builder) = with(builder) {
        // A null tag makes this the untagged binding for its type, and the null override flag
        // leaves duplicate handling to the builder's override setting.
        val tv1 = Bind(TT(AccountKeysCacheRefType()), null, null)
        // The cast lets the shared UserSessionScope fill the Singleton's generic scope parameter
        // whatever the bound context type is.
        val s1 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct1 = TT(ScopedTypeReference1())
        // Instances are held in the registry this scope supplies, so their lifetime follows
        // UserSessionScope rather than the container.
        val tvs1 = Kodein.BindBuilder.WithScope.Impl(ct1, s1)
        // The creator receives the binding Kodein as its argument, so the lambda can resolve
        // further dependencies when the instance is built.
        val p1 = AccountKeysCache
        // The null ref maker keeps Kodein's default strong reference, and true synchronizes
        // creation so concurrent first lookups build one instance. Creation is lazy and happens on
        // the first retrieval.
        tv1.with(org.kodein.di.bindings.Singleton(tvs1.scope, tvs1.contextType, TT(AccountKeysSingletonRefType()), null, true, p1))
        val tv2 = Bind(TT(GetAccountCacheRefType()), null, null)
        val s2 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct2 = TT(ScopedTypeReference2())
        val tvs2 = Kodein.BindBuilder.WithScope.Impl(ct2, s2)
        val p2 = AccountCache
        tv2.with(org.kodein.di.bindings.Singleton(tvs2.scope, tvs2.contextType, TT(GetAccountResponseCacheType()), null, true, p2))
        val tv3 = Bind(TT(AccountPreferencesCacheRefType()), null, null)
        val s3 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct3 = TT(ScopedTypeReference3())
        val tvs3 = Kodein.BindBuilder.WithScope.Impl(ct3, s3)
        val p3 = AccountPreferencesCache
        tv3.with(org.kodein.di.bindings.Singleton(tvs3.scope, tvs3.contextType, TT(AccountPreferencesCacheType()), null, true, p3))
        // Tagged "Bills": callers must request this type with the same tag, because an untagged
        // request does not match this binding.
        val tv4 = Bind(TT(BillsCacheRefType()), "Bills", null)
        val s4 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct4 = TT(ScopedTypeReference4())
        val tvs4 = Kodein.BindBuilder.WithScope.Impl(ct4, s4)
        val p4 = BillsCache
        tv4.with(org.kodein.di.bindings.Singleton(tvs4.scope, tvs4.contextType, TT(BillsCacheType()), null, true, p4))
        val tv5 = Bind(TT(ContactMethodsCacheRefType()), null, null)
        val s5 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct5 = TT(ScopedTypeReference5())
        val tvs5 = Kodein.BindBuilder.WithScope.Impl(ct5, s5)
        val p5 = ContactMethodsCache
        tv5.with(org.kodein.di.bindings.Singleton(tvs5.scope, tvs5.contextType, TT(ContactMethodsCacheType()), null, true, p5))
        val tv6 = Bind(TT(OutageIpWrapperCacheRefType()), null, null)
        val s6 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct6 = TT(ScopedTypeReference6())
        val tvs6 = Kodein.BindBuilder.WithScope.Impl(ct6, s6)
        val p6 = OutageIpWrapperCacheFactory
        tv6.with(org.kodein.di.bindings.Singleton(tvs6.scope, tvs6.contextType, TT(OutageIpWrapperCacheType()), null, true, p6))
        val tv7 = Bind(TT(PaymentCardsCacheRefType()), null, null)
        val s7 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct7 = TT(ScopedTypeReference7())
        val tvs7 = Kodein.BindBuilder.WithScope.Impl(ct7, s7)
        val p7 = PaymentCardsCacheFactory
        tv7.with(org.kodein.di.bindings.Singleton(tvs7.scope, tvs7.contextType, TT(PaymentCardsCacheType()), null, true, p7))
        val tv8 = Bind(TT(DoubleMapCacheRefType()), null, null)
        val s8 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct8 = TT(ScopedTypeReference8())
        val tvs8 = Kodein.BindBuilder.WithScope.Impl(ct8, s8)
        val p8 = DoubleMapCacheFactory
        tv8.with(org.kodein.di.bindings.Singleton(tvs8.scope, tvs8.contextType, TT(DoubleMapCacheType()), null, true, p8))
        val tv9 = Bind(TT(AchAccountsCacheRefType()), null, null)
        val s9 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct9 = TT(ScopedTypeReference9())
        val tvs9 = Kodein.BindBuilder.WithScope.Impl(ct9, s9)
        val p9 = AchAccountsCacheFactory
        tv9.with(org.kodein.di.bindings.Singleton(tvs9.scope, tvs9.contextType, TT(AchAccountsCacheType()), null, true, p9))
        val tv10 = Bind(TT(GetServiceChoiceCacheRefType()), null, null)
        val s10 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct10 = TT(ScopedTypeReference10())
        val tvs10 = Kodein.BindBuilder.WithScope.Impl(ct10, s10)
        val p10 = ServiceChoiceCache
        tv10.with(org.kodein.di.bindings.Singleton(tvs10.scope, tvs10.contextType, TT(GetServiceChoiceSingletonRefType()), null, true, p10))
        val tv11 = Bind(TT(TransactionsCacheRefType()), null, null)
        val s11 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct11 = TT(ScopedTypeReference11())
        val tvs11 = Kodein.BindBuilder.WithScope.Impl(ct11, s11)
        val p11 = TransactionsCache
        tv11.with(org.kodein.di.bindings.Singleton(tvs11.scope, tvs11.contextType, TT(TransactionsCacheType()), null, true, p11))
        val tv12 = Bind(TT(BudgetBillingStatusCacheRefType()), null, null)
        val s12 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct12 = TT(ScopedTypeReference12())
        val tvs12 = Kodein.BindBuilder.WithScope.Impl(ct12, s12)
        val p12 = BudgetBillingStatusCache
        tv12.with(org.kodein.di.bindings.Singleton(tvs12.scope, tvs12.contextType, TT(GetBudgetBillingStatusResponseCacheType()), null, true, p12))
        val tv13 = Bind(TT(AutoPayStatusCacheRefType()), null, null)
        val s13 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct13 = TT(ScopedTypeReference13())
        val tvs13 = Kodein.BindBuilder.WithScope.Impl(ct13, s13)
        val p13 = AutoPayStatusCache
        tv13.with(org.kodein.di.bindings.Singleton(tvs13.scope, tvs13.contextType, TT(GetAutoPayStatusResponseCacheType()), null, true, p13))
        val tv14 = Bind(TT(PaymentArrangementDetailsCacheRefType()), null, null)
        val s14 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct14 = TT(ScopedTypeReference14())
        val tvs14 = Kodein.BindBuilder.WithScope.Impl(ct14, s14)
        val p14 = PaymentArrangementDetailsCache
        tv14.with(org.kodein.di.bindings.Singleton(tvs14.scope, tvs14.contextType, TT(PaymentArrangementDetailsResponseCacheType()), null, true, p14))
        val tv15 = Bind(TT(MarryingCacheRefType()), null, null)
        val s15 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct15 = TT(ScopedTypeReference15())
        val tvs15 = Kodein.BindBuilder.WithScope.Impl(ct15, s15)
        val p15 = MarryingCache
        tv15.with(org.kodein.di.bindings.Singleton(tvs15.scope, tvs15.contextType, TT(MarryingResponseCacheType()), null, true, p15))
        val tv16 = Bind(TT(StartMarryingCacheRefType()), null, null)
        val s16 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct16 = TT(ScopedTypeReference16())
        val tvs16 = Kodein.BindBuilder.WithScope.Impl(ct16, s16)
        val p16 = StartMarryingCache
        tv16.with(org.kodein.di.bindings.Singleton(tvs16.scope, tvs16.contextType, TT(StartMarryingResponseCacheType()), null, true, p16))
        val tv17 = Bind(TT(ServiceOrdersCacheRefType()), null, null)
        val s17 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct17 = TT(ScopedTypeReference17())
        val tvs17 = Kodein.BindBuilder.WithScope.Impl(ct17, s17)
        val p17 = ServiceOrdersCache
        tv17.with(org.kodein.di.bindings.Singleton(tvs17.scope, tvs17.contextType, TT(ServiceOrdersResponseCacheType()), null, true, p17))
    }
}
