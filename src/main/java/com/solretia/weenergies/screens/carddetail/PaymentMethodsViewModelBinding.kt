/*
 * Resolves PaymentMethodsViewModel for a Kodein no-argument binding through a ViewModelProvider
 * built over the owner activity, which uses that activity's store. A custom factory goes through
 * wrapFactory; without a usable one, the activity's default factory applies.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.utils.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solretia.weenergies.utils.wrapFactory

import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

class PaymentMethodsViewModelBinding(
    private val owner: FragmentActivity,
    private val factory: ((DKodeinAware) -> ViewModel)?
): ((NoArgBindingKodein<*>) -> PaymentMethodsViewModel) {
    override fun invoke(bindViewModel: NoArgBindingKodein<*>): PaymentMethodsViewModel {
        // A null from wrapFactory selects the activity's default ViewModel factory.
        val factory = bindViewModel.wrapFactory(this.factory) ?: owner.defaultViewModelProviderFactory
        val viewModelProvider = ViewModelProvider(owner, factory)
        return viewModelProvider.get(PaymentMethodsViewModel::class)
    }
}
