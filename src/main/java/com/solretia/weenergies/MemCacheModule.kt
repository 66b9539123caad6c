/*
 * Registers seventeen cache bindings with a Kodein builder, each built in the same five steps.
 * Each block makes a Bind for the cache's type token and casts UserSessionScope to Scope<Any>. It
 * then pairs a numbered context token with that scope in WithScope.Impl, picks a creator, and
 * registers a Singleton joining them. The blocks share no state, so their order does not matter,
 * but each type-and-tag pair may be bound only once. Only the bills cache carries a tag.
 */
package com.solretia.weenergies

import org.kodein.di.Kodein
import org.kodein.di.TT

/** Binds the in-memory caches as singletons scoped to the user session. */
internal object MemCacheModule : (Kodein.Builder) -> Unit {
    /**
     * Runs once, when the container applies this module. with(builder) lets each Bind resolve on
     * the builder, and the last with(...) call gives the expression its Unit result.
     */
    override fun invoke(builder: Kodein.Builder) = with(builder) {
        // Bind(type, tag, overrides): a null tag makes the binding untagged, and a null overrides
        // flag leaves the container's override rule in force. Under Kodein's defaults, a second
        // untagged binding of this type would be refused.
        val accountKeysBinder = Bind(TT(AccountKeysCacheRefType()), null, null)
        // The cast is unchecked because of generic erasure, so any mismatch between this scope and
        // the context token below is not caught here.
        val accountKeysScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        // Kodein uses this context token to choose the context value handed to the scope on
        // retrieval. Each block has its own token, numbered 1 to 17.
        val accountKeysContextType = TT(ScopedTypeReference1())
        // Only bundles the context type with the scope; the Singleton call below reads both back
        // through scope and contextType.
        val accountKeysScopeBuilder = Kodein.BindBuilder.WithScope.Impl(accountKeysContextType, accountKeysScope)
        // Referenced as a value, not called, so this one creator serves every scope registry and
        // builds the cache only when Kodein invokes it.
        val accountKeysCreator = AccountKeysCache
        // The Singleton arguments are scope, context type, created type, no ref maker (the library
        // default), true for synchronized creation, and the creator. The creator runs on the first
        // retrieval within a registry, and later retrievals from that registry return the same
        // instance.
        accountKeysBinder.with(org.kodein.di.bindings.Singleton(accountKeysScopeBuilder.scope, accountKeysScopeBuilder.contextType, TT(AccountKeysSingletonRefType()), null, true, accountKeysCreator))
        // From here the bound and created tokens have different names, such as
        // GetAccountCacheRefType and GetAccountResponseCacheType. with() compiles only if the
        // created type is a subtype of the bound type.
        val accountBinder = Bind(TT(GetAccountCacheRefType()), null, null)
        val accountScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val accountContextType = TT(ScopedTypeReference2())
        val accountScopeBuilder = Kodein.BindBuilder.WithScope.Impl(accountContextType, accountScope)
        val accountCreator = AccountCache
        accountBinder.with(org.kodein.di.bindings.Singleton(accountScopeBuilder.scope, accountScopeBuilder.contextType, TT(GetAccountResponseCacheType()), null, true, accountCreator))
        // Account preferences cache, untagged, with its own context token.
        val accountPreferencesBinder = Bind(TT(AccountPreferencesCacheRefType()), null, null)
        val accountPreferencesScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val accountPreferencesContextType = TT(ScopedTypeReference3())
        val accountPreferencesScopeBuilder = Kodein.BindBuilder.WithScope.Impl(accountPreferencesContextType, accountPreferencesScope)
        val accountPreferencesCreator = AccountPreferencesCache
        accountPreferencesBinder.with(org.kodein.di.bindings.Singleton(accountPreferencesScopeBuilder.scope, accountPreferencesScopeBuilder.contextType, TT(AccountPreferencesCacheType()), null, true, accountPreferencesCreator))
        // The only tagged binding: callers must request BillsCacheRefType with the tag "Bills",
        // and an untagged request for that type will not find it.
        val billsBinder = Bind(TT(BillsCacheRefType()), "Bills", null)
        val billsScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val billsContextType = TT(ScopedTypeReference4())
        val billsScopeBuilder = Kodein.BindBuilder.WithScope.Impl(billsContextType, billsScope)
        val billsCreator = BillsCache
        billsBinder.with(org.kodein.di.bindings.Singleton(billsScopeBuilder.scope, billsScopeBuilder.contextType, TT(BillsCacheType()), null, true, billsCreator))
        // Contact methods cache. Its instance is shared only within the registry that
        // UserSessionScope returns for the retrieval's context.
        val contactMethodsBinder = Bind(TT(ContactMethodsCacheRefType()), null, null)
        val contactMethodsScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val contactMethodsContextType = TT(ScopedTypeReference5())
        val contactMethodsScopeBuilder = Kodein.BindBuilder.WithScope.Impl(contactMethodsContextType, contactMethodsScope)
        val contactMethodsCreator = ContactMethodsCache
        contactMethodsBinder.with(org.kodein.di.bindings.Singleton(contactMethodsScopeBuilder.scope, contactMethodsScopeBuilder.contextType, TT(ContactMethodsCacheType()), null, true, contactMethodsCreator))
        // The creators from here on have Factory names but are bound the same way. Singleton calls
        // them at most once per registry, not once per retrieval.
        val outageIpWrapperBinder = Bind(TT(OutageIpWrapperCacheRefType()), null, null)
        val outageIpWrapperScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val outageIpWrapperContextType = TT(ScopedTypeReference6())
        val outageIpWrapperScopeBuilder = Kodein.BindBuilder.WithScope.Impl(outageIpWrapperContextType, outageIpWrapperScope)
        val outageIpWrapperCreator = OutageIpWrapperCacheFactory
        outageIpWrapperBinder.with(org.kodein.di.bindings.Singleton(outageIpWrapperScopeBuilder.scope, outageIpWrapperScopeBuilder.contextType, TT(OutageIpWrapperCacheType()), null, true, outageIpWrapperCreator))
        // Payment cards cache, bound like the others under its own token.
        val paymentCardsBinder = Bind(TT(PaymentCardsCacheRefType()), null, null)
        val paymentCardsScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val paymentCardsContextType = TT(ScopedTypeReference7())
        val paymentCardsScopeBuilder = Kodein.BindBuilder.WithScope.Impl(paymentCardsContextType, paymentCardsScope)
        val paymentCardsCreator = PaymentCardsCacheFactory
        paymentCardsBinder.with(org.kodein.di.bindings.Singleton(paymentCardsScopeBuilder.scope, paymentCardsScopeBuilder.contextType, TT(PaymentCardsCacheType()), null, true, paymentCardsCreator))
        // Double-map cache. No block reads another block's values, so moving blocks around leaves
        // behaviour unchanged.
        val doubleMapBinder = Bind(TT(DoubleMapCacheRefType()), null, null)
        val doubleMapScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val doubleMapContextType = TT(ScopedTypeReference8())
        val doubleMapScopeBuilder = Kodein.BindBuilder.WithScope.Impl(doubleMapContextType, doubleMapScope)
        val doubleMapCreator = DoubleMapCacheFactory
        doubleMapBinder.with(org.kodein.di.bindings.Singleton(doubleMapScopeBuilder.scope, doubleMapScopeBuilder.contextType, TT(DoubleMapCacheType()), null, true, doubleMapCreator))
        // Ach accounts cache. Because creation is synchronized, concurrent first retrievals in one
        // registry still yield a single instance.
        val achAccountsBinder = Bind(TT(AchAccountsCacheRefType()), null, null)
        val achAccountsScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val achAccountsContextType = TT(ScopedTypeReference9())
        val achAccountsScopeBuilder = Kodein.BindBuilder.WithScope.Impl(achAccountsContextType, achAccountsScope)
        val achAccountsCreator = AchAccountsCacheFactory
        achAccountsBinder.with(org.kodein.di.bindings.Singleton(achAccountsScopeBuilder.scope, achAccountsScopeBuilder.contextType, TT(AchAccountsCacheType()), null, true, achAccountsCreator))
        // Service choice cache, bound under GetServiceChoiceCacheRefType and created as
        // GetServiceChoiceSingletonRefType.
        val serviceChoiceBinder = Bind(TT(GetServiceChoiceCacheRefType()), null, null)
        val serviceChoiceScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val serviceChoiceContextType = TT(ScopedTypeReference10())
        val serviceChoiceScopeBuilder = Kodein.BindBuilder.WithScope.Impl(serviceChoiceContextType, serviceChoiceScope)
        val serviceChoiceCreator = ServiceChoiceCache
        serviceChoiceBinder.with(org.kodein.di.bindings.Singleton(serviceChoiceScopeBuilder.scope, serviceChoiceScopeBuilder.contextType, TT(GetServiceChoiceSingletonRefType()), null, true, serviceChoiceCreator))
        // Transactions cache, held for as long as the registry it was created in.
        val transactionsBinder = Bind(TT(TransactionsCacheRefType()), null, null)
        val transactionsScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val transactionsContextType = TT(ScopedTypeReference11())
        val transactionsScopeBuilder = Kodein.BindBuilder.WithScope.Impl(transactionsContextType, transactionsScope)
        val transactionsCreator = TransactionsCache
        transactionsBinder.with(org.kodein.di.bindings.Singleton(transactionsScopeBuilder.scope, transactionsScopeBuilder.contextType, TT(TransactionsCacheType()), null, true, transactionsCreator))
        // Budget billing status cache, untagged.
        val budgetBillingStatusBinder = Bind(TT(BudgetBillingStatusCacheRefType()), null, null)
        val budgetBillingStatusScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val budgetBillingStatusContextType = TT(ScopedTypeReference12())
        val budgetBillingStatusScopeBuilder = Kodein.BindBuilder.WithScope.Impl(budgetBillingStatusContextType, budgetBillingStatusScope)
        val budgetBillingStatusCreator = BudgetBillingStatusCache
        budgetBillingStatusBinder.with(org.kodein.di.bindings.Singleton(budgetBillingStatusScopeBuilder.scope, budgetBillingStatusScopeBuilder.contextType, TT(GetBudgetBillingStatusResponseCacheType()), null, true, budgetBillingStatusCreator))
        // Auto pay status cache, untagged.
        val autoPayStatusBinder = Bind(TT(AutoPayStatusCacheRefType()), null, null)
        val autoPayStatusScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val autoPayStatusContextType = TT(ScopedTypeReference13())
        val autoPayStatusScopeBuilder = Kodein.BindBuilder.WithScope.Impl(autoPayStatusContextType, autoPayStatusScope)
        val autoPayStatusCreator = AutoPayStatusCache
        autoPayStatusBinder.with(org.kodein.di.bindings.Singleton(autoPayStatusScopeBuilder.scope, autoPayStatusScopeBuilder.contextType, TT(GetAutoPayStatusResponseCacheType()), null, true, autoPayStatusCreator))
        // Payment arrangement details cache, untagged.
        val paymentArrangementDetailsBinder = Bind(TT(PaymentArrangementDetailsCacheRefType()), null, null)
        val paymentArrangementDetailsScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val paymentArrangementDetailsContextType = TT(ScopedTypeReference14())
        val paymentArrangementDetailsScopeBuilder = Kodein.BindBuilder.WithScope.Impl(paymentArrangementDetailsContextType, paymentArrangementDetailsScope)
        val paymentArrangementDetailsCreator = PaymentArrangementDetailsCache
        paymentArrangementDetailsBinder.with(org.kodein.di.bindings.Singleton(paymentArrangementDetailsScopeBuilder.scope, paymentArrangementDetailsScopeBuilder.contextType, TT(PaymentArrangementDetailsResponseCacheType()), null, true, paymentArrangementDetailsCreator))
        // Marrying cache, untagged.
        val marryingBinder = Bind(TT(MarryingCacheRefType()), null, null)
        val marryingScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val marryingContextType = TT(ScopedTypeReference15())
        val marryingScopeBuilder = Kodein.BindBuilder.WithScope.Impl(marryingContextType, marryingScope)
        val marryingCreator = MarryingCache
        marryingBinder.with(org.kodein.di.bindings.Singleton(marryingScopeBuilder.scope, marryingScopeBuilder.contextType, TT(MarryingResponseCacheType()), null, true, marryingCreator))
        // Bound under a separate type from the marrying cache above, so the two never share an
        // instance.
        val startMarryingBinder = Bind(TT(StartMarryingCacheRefType()), null, null)
        val startMarryingScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val startMarryingContextType = TT(ScopedTypeReference16())
        val startMarryingScopeBuilder = Kodein.BindBuilder.WithScope.Impl(startMarryingContextType, startMarryingScope)
        val startMarryingCreator = StartMarryingCache
        startMarryingBinder.with(org.kodein.di.bindings.Singleton(startMarryingScopeBuilder.scope, startMarryingScopeBuilder.contextType, TT(StartMarryingResponseCacheType()), null, true, startMarryingCreator))
        // Service orders cache, the last of the seventeen. Adding a cache means copying a whole
        // block with a fresh bound type, context token, created type and creator.
        val serviceOrdersBinder = Bind(TT(ServiceOrdersCacheRefType()), null, null)
        val serviceOrdersScope = UserSessionScope as org.kodein.di.bindings.Scope<Any>
        val serviceOrdersContextType = TT(ScopedTypeReference17())
        val serviceOrdersScopeBuilder = Kodein.BindBuilder.WithScope.Impl(serviceOrdersContextType, serviceOrdersScope)
        val serviceOrdersCreator = ServiceOrdersCache
        serviceOrdersBinder.with(org.kodein.di.bindings.Singleton(serviceOrdersScopeBuilder.scope, serviceOrdersScopeBuilder.contextType, TT(ServiceOrdersResponseCacheType()), null, true, serviceOrdersCreator))
    }
}
