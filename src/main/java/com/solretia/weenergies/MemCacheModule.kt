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
        val tv1 = Bind(TT(MemCacheBindRef1()), null, null)
        // The cast lets the shared UserSessionScope fill the Singleton's generic scope parameter
        // whatever the bound context type is.
        val s1 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct1 = TT(MemCacheScopedRef1())
        // Instances are held in the registry this scope supplies, so their lifetime follows
        // UserSessionScope rather than the container.
        val tvs1 = Kodein.BindBuilder.WithScope.Impl(ct1, s1)
        // The creator receives the binding Kodein as its argument, so the lambda can resolve
        // further dependencies when the instance is built.
        val p1: (Any) -> Any = MemCacheLambda1
        // The null ref maker keeps Kodein's default strong reference, and true synchronizes
        // creation so concurrent first lookups build one instance. Creation is lazy and happens on
        // the first retrieval.
        tv1.with(org.kodein.di.bindings.Singleton(tvs1.scope, tvs1.contextType, TT(MemCacheSingletonRef1()), null, true, p1))
        val tv2 = Bind(TT(MemCacheBindRef2()), null, null)
        val s2 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct2 = TT(MemCacheScopedRef2())
        val tvs2 = Kodein.BindBuilder.WithScope.Impl(ct2, s2)
        val p2: (Any) -> Any = MemCacheLambda2
        tv2.with(org.kodein.di.bindings.Singleton(tvs2.scope, tvs2.contextType, TT(MemCacheSingletonRef2()), null, true, p2))
        val tv3 = Bind(TT(MemCacheBindRef3()), null, null)
        val s3 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct3 = TT(MemCacheScopedRef3())
        val tvs3 = Kodein.BindBuilder.WithScope.Impl(ct3, s3)
        val p3: (Any) -> Any = MemCacheLambda3
        tv3.with(org.kodein.di.bindings.Singleton(tvs3.scope, tvs3.contextType, TT(MemCacheSingletonRef3()), null, true, p3))
        // Tagged "Bills": callers must request this type with the same tag, because an untagged
        // request does not match this binding.
        val tv4 = Bind(TT(MemCacheBindRef4()), "Bills", null)
        val s4 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct4 = TT(MemCacheScopedRef4())
        val tvs4 = Kodein.BindBuilder.WithScope.Impl(ct4, s4)
        val p4: (Any) -> Any = MemCacheLambda4
        tv4.with(org.kodein.di.bindings.Singleton(tvs4.scope, tvs4.contextType, TT(MemCacheSingletonRef4()), null, true, p4))
        val tv5 = Bind(TT(MemCacheBindRef5()), null, null)
        val s5 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct5 = TT(MemCacheScopedRef5())
        val tvs5 = Kodein.BindBuilder.WithScope.Impl(ct5, s5)
        val p5: (Any) -> Any = MemCacheLambda5
        tv5.with(org.kodein.di.bindings.Singleton(tvs5.scope, tvs5.contextType, TT(MemCacheSingletonRef5()), null, true, p5))
        val tv6 = Bind(TT(MemCacheBindRef6()), null, null)
        val s6 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct6 = TT(MemCacheScopedRef6())
        val tvs6 = Kodein.BindBuilder.WithScope.Impl(ct6, s6)
        val p6: (Any) -> Any = MemCacheLambda6
        tv6.with(org.kodein.di.bindings.Singleton(tvs6.scope, tvs6.contextType, TT(MemCacheSingletonRef6()), null, true, p6))
        val tv7 = Bind(TT(MemCacheBindRef7()), null, null)
        val s7 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct7 = TT(MemCacheScopedRef7())
        val tvs7 = Kodein.BindBuilder.WithScope.Impl(ct7, s7)
        val p7: (Any) -> Any = MemCacheLambda7
        tv7.with(org.kodein.di.bindings.Singleton(tvs7.scope, tvs7.contextType, TT(MemCacheSingletonRef7()), null, true, p7))
        val tv8 = Bind(TT(MemCacheBindRef8()), null, null)
        val s8 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct8 = TT(MemCacheScopedRef8())
        val tvs8 = Kodein.BindBuilder.WithScope.Impl(ct8, s8)
        val p8: (Any) -> Any = MemCacheLambda8
        tv8.with(org.kodein.di.bindings.Singleton(tvs8.scope, tvs8.contextType, TT(MemCacheSingletonRef8()), null, true, p8))
        val tv9 = Bind(TT(MemCacheBindRef9()), null, null)
        val s9 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct9 = TT(MemCacheScopedRef9())
        val tvs9 = Kodein.BindBuilder.WithScope.Impl(ct9, s9)
        val p9: (Any) -> Any = MemCacheLambda9
        tv9.with(org.kodein.di.bindings.Singleton(tvs9.scope, tvs9.contextType, TT(MemCacheSingletonRef9()), null, true, p9))
        val tv10 = Bind(TT(MemCacheBindRef10()), null, null)
        val s10 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct10 = TT(MemCacheScopedRef10())
        val tvs10 = Kodein.BindBuilder.WithScope.Impl(ct10, s10)
        val p10: (Any) -> Any = MemCacheLambda10
        tv10.with(org.kodein.di.bindings.Singleton(tvs10.scope, tvs10.contextType, TT(MemCacheSingletonRef10()), null, true, p10))
        val tv11 = Bind(TT(MemCacheBindRef11()), null, null)
        val s11 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct11 = TT(MemCacheScopedRef11())
        val tvs11 = Kodein.BindBuilder.WithScope.Impl(ct11, s11)
        val p11: (Any) -> Any = MemCacheLambda11
        tv11.with(org.kodein.di.bindings.Singleton(tvs11.scope, tvs11.contextType, TT(MemCacheSingletonRef11()), null, true, p11))
        val tv12 = Bind(TT(MemCacheBindRef12()), null, null)
        val s12 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct12 = TT(MemCacheScopedRef12())
        val tvs12 = Kodein.BindBuilder.WithScope.Impl(ct12, s12)
        val p12: (Any) -> Any = MemCacheLambda12
        tv12.with(org.kodein.di.bindings.Singleton(tvs12.scope, tvs12.contextType, TT(MemCacheSingletonRef12()), null, true, p12))
        val tv13 = Bind(TT(MemCacheBindRef13()), null, null)
        val s13 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct13 = TT(MemCacheScopedRef13())
        val tvs13 = Kodein.BindBuilder.WithScope.Impl(ct13, s13)
        val p13: (Any) -> Any = MemCacheLambda13
        tv13.with(org.kodein.di.bindings.Singleton(tvs13.scope, tvs13.contextType, TT(MemCacheSingletonRef13()), null, true, p13))
        val tv14 = Bind(TT(MemCacheBindRef14()), null, null)
        val s14 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct14 = TT(MemCacheScopedRef14())
        val tvs14 = Kodein.BindBuilder.WithScope.Impl(ct14, s14)
        val p14: (Any) -> Any = MemCacheLambda14
        tv14.with(org.kodein.di.bindings.Singleton(tvs14.scope, tvs14.contextType, TT(MemCacheSingletonRef14()), null, true, p14))
        val tv15 = Bind(TT(MemCacheBindRef15()), null, null)
        val s15 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct15 = TT(MemCacheScopedRef15())
        val tvs15 = Kodein.BindBuilder.WithScope.Impl(ct15, s15)
        val p15: (Any) -> Any = MemCacheLambda15
        tv15.with(org.kodein.di.bindings.Singleton(tvs15.scope, tvs15.contextType, TT(MemCacheSingletonRef15()), null, true, p15))
        val tv16 = Bind(TT(MemCacheBindRef16()), null, null)
        val s16 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct16 = TT(MemCacheScopedRef16())
        val tvs16 = Kodein.BindBuilder.WithScope.Impl(ct16, s16)
        val p16: (Any) -> Any = MemCacheLambda16
        tv16.with(org.kodein.di.bindings.Singleton(tvs16.scope, tvs16.contextType, TT(MemCacheSingletonRef16()), null, true, p16))
        val tv17 = Bind(TT(MemCacheBindRef17()), null, null)
        val s17 = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val ct17 = TT(MemCacheScopedRef17())
        val tvs17 = Kodein.BindBuilder.WithScope.Impl(ct17, s17)
        val p17: (Any) -> Any = MemCacheLambda17
        tv17.with(org.kodein.di.bindings.Singleton(tvs17.scope, tvs17.contextType, TT(MemCacheSingletonRef17()), null, true, p17))
    }
}
