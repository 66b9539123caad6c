/*
 * Supplies DeleteBankAccountViewModel from the delete subpackage to a Kodein no-argument binding.
 * It does not construct the model itself. It asks a ViewModelProvider tied to the owner activity,
 * whose store holds the model.
 */
package com.solretia.weenergies.screens.carddetail

import com.solretia.weenergies.utils.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solretia.weenergies.utils.wrapFactory

import org.kodein.di.DKodeinAware
import org.kodein.di.bindings.NoArgBindingKodein

class DeleteBankAccountViewModelBinding(
    private val owner: FragmentActivity,
    private val factory: ((DKodeinAware) -> ViewModel)?
): ((NoArgBindingKodein<*>) -> com.solretia.weenergies.screens.carddetail.delete.DeleteBankAccountViewModel) {
    override fun invoke(bindViewModel: NoArgBindingKodein<*>): com.solretia.weenergies.screens.carddetail.delete.DeleteBankAccountViewModel {
        // A non-null result from wrapFactory is used as the factory. When it is null, the
        // activity's default ViewModel factory builds the model instead.
        val factory = bindViewModel.wrapFactory(this.factory) ?: owner.defaultViewModelProviderFactory
        val viewModelProvider = ViewModelProvider(owner, factory)
        return viewModelProvider.get(com.solretia.weenergies.screens.carddetail.delete.DeleteBankAccountViewModel::class)
    }
}
