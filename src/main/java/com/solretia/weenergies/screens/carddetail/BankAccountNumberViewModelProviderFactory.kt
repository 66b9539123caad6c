/*
 * Kodein provider callback that obtains BankAccountNumberViewModel from a ViewModelProvider tied
 * to the given activity, instead of constructing the model directly. Each invoke builds a new
 * ViewModelProvider and then fetches the model through the project's KClass get extension.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.utils.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solretia.weenergies.utils.wrapFactory
import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * The factory builder may be null. The result of wrapFactory for it, null included, decides
 * whether a custom or the default creation path is used.
 */
class BankAccountNumberViewModelProviderFactory(
    private val owner: FragmentActivity,
    private val factory: ((DKodeinAware) -> ViewModelProvider.Factory)?
) :
    (NoArgBindingKodein<*>) -> ViewModel {
    override fun invoke(provider: NoArgBindingKodein<*>): ViewModel {
        // Uses the wrapped factory when one is given, otherwise the activity's default factory
        return ViewModelProvider(owner, provider.wrapFactory(factory) ?: owner.defaultViewModelProviderFactory)
            .get(BankAccountNumberViewModel::class)
    }
}
